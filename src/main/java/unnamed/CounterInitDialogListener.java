/*
 * A settings panel whose button opens a numeric-input confirm dialog for setting the counter's
 * starting value. On confirm, the typed integer is stored as the counter value of the widget
 * currently being designed, saved, and shown in a refreshed preview. bindView wires the panel's
 * button to onClick. onClick builds the dialog, attaches the listener, forces digit-only input and
 * then shows it. The edited widget is read from WebSocket-free static state on the design activity
 * only at confirm time, so that widget must be set before the user confirms.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class CounterInitDialogListener extends BaseSettingPanel implements View.OnClickListener {
    public CounterInitDialogListener(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getHostContext());
        confirmDialog.params.mTitle = "设置计数器初始值";
        confirmDialog.params.mPositiveButtonText = "确认";
        confirmDialog.params.mPositiveButtonListener = null;
        confirmDialog.params.mNegativeButtonText = "取消";
        confirmDialog.params.mNegativeButtonListener = null;
        ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onPositive(final AlertDialog dialog, EditText et) {
                try {
                    // Integer.parseInt throws on an empty field or a number outside int range (for
                    // example "99999999999"). The catch then shows a toast and leaves the dialog
                    // open. The same catch also handles any exception from the lookup, save or
                    // refresh steps below.
                    int initValue = Integer.parseInt(et.getText().toString());
                    WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                    widgetFeature.setCountNum(initValue);
                    // The feature is saved under its own id before the preview is refreshed, so
                    // the redraw reads the new count. The dialog is dismissed only after every
                    // step has succeeded.
                    widgetFeature.update(widgetFeature.getId());
                    CounterInitDialogListener.this.refreshPreview();
                    dialog.dismiss();
                } catch (Exception e) {
                    FrameWorkWidget.showToast(CounterInitDialogListener.this.getHostContext(), "输入无合法");
                }
            }

            @Override
            public void onNegative(AlertDialog dialog, EditText et) {
                dialog.dismiss();
            }

            @Override
            public void onNeutral(AlertDialog dialog, EditText et) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }

            @Override
            public void setNumericInput(EditText et) {
                // TYPE_CLASS_NUMBER without the signed flag lets the keyboard enter digits only,
                // so negative starting values cannot be typed.
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        };
        confirmDialog.listener = listener;
        // Applied to the dialog's edit text before show, so the input type is already in place
        // when the dialog first appears.
        listener.setNumericInput(confirmDialog.editText);
        confirmDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.counter_init_panel_layout;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.btn).setOnClickListener(this);
    }
}
