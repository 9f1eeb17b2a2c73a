/*
 * Checks the dialog's trimmed input with Utils.isValidColor before anything leaves the dialog, so
 * only a code that passes reaches the input listener.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * "确认" of the colour code dialog: a valid code goes to the picker and closes the dialog; an
 * invalid one keeps it open with a toast.
 */
public class ColorDialogConfirmListener implements View.OnClickListener {
    public final ColorCodeDialog colorDialog;

    public ColorDialogConfirmListener(ColorCodeDialog colorDialog) {
        this.colorDialog = colorDialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so spaces left by typing or pasting don't fail the check, and the picker
        // receives the trimmed form.
        String code = colorDialog.colorInput.getText().toString().trim();
        if (!Utils.isValidColor(code)) {
            FrameWorkWidget.showToast(colorDialog.context, "颜色代码有误");
            // Returning without dismiss keeps the dialog and its text, so the user can correct the
            // code.
            return;
        }
        colorDialog.onColorInput.onColorInput(code);
        colorDialog.dialog.dismiss();
    }
}
