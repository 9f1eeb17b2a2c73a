/*
 * Opens a text dialog for a design item. onClick builds a ConfirmDialog titled with label() and
 * prefilled with getText(). It limits the input to signed numbers when numeric() says so. The item
 * is the dialog's own listener, so onConfirm hands the input to the subclass's setText. On success
 * it refreshes and closes the dialog; otherwise it shows a toast.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * A design item whose button opens a ConfirmDialog with the current text; confirming saves the
 * text and asks for the redraw (numeric items take digits only).
 */
public abstract class TextInputItem extends ButtonItem implements ConfirmDialog.ConfirmDialogListener {

    public TextInputItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    public abstract String getText();

    /** Sets and saves the text; false when it is refused. */
    public abstract boolean setText(String text);

    /**
     * Subclasses override this to return true when the input must be a number. The default allows
     * any text.
     */
    public boolean numeric() {
        return false;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(getHostContext());
        dialog.params.mTitle = label();
        dialog.params.mPositiveButtonText = "确定";
        dialog.params.mNegativeButtonText = "取消";
        if (numeric()) {
            // The signed flag lets a minus sign be typed, so negative numbers can be entered.
            dialog.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        String text = getText();
        dialog.editText.setText(text == null ? "" : text);
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public void onConfirm(AlertDialog dialog, EditText input) {
        if (setText(input.getText().toString())) {
            refresh();
            dialog.dismiss();
        } else {
            // A refused text leaves the dialog open with its input, because dismiss is only called
            // on success.
            FrameWorkWidget.showToast(getHostContext(), "输入不合法");
        }
    }
}
