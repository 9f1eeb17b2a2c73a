package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class AddToDoDialog extends BaseFragment {

    @Override
    public void initView(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext());
        confirmDialog.params.mTitle = "\u6dfb\u52a0ToDo";
        confirmDialog.listener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(androidx.appcompat.app.AlertDialog alertDialog, EditText editText) {
                String todoString = editText.getText().toString();

                // Empty input keeps the dialog open so the user can retry. dismiss() is reached
                // only after a successful save, so onDismiss, which ends the activity, does not
                // run on a failed attempt.
                if (!TextUtils.isEmpty(todoString)) {
                    ToDoItem toDoItem = new ToDoItem();
                    toDoItem.setTitle(todoString);
                    // The item is linked to the widget through the id held by widgetFeature, not
                    // through the widget's own record id.
                    toDoItem.setGuid(widgetFeature.getTodoId());
                    toDoItem.save();

                    FrameWorkWidget.showToast(getContext(), "\u4fdd\u5b58\u6210\u529f!");

                    // The refresh comes after save(), so any rebuild of the widget can read the
                    // newly stored item.
                    FrameWorkWidget.refreshWidget(getContext(), appWidget);
                    alertDialog.dismiss();
                } else {
                    FrameWorkWidget.showToast(getContext(), "\u8bf7\u586b\u5199\u8f93\u5165\u5185\u5bb9");
                }

            }

            @Override
            public void onCancel(androidx.appcompat.app.AlertDialog alertDialog, EditText editText) {
                alertDialog.dismiss();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both the confirm and cancel paths end in dismiss(), so either one also finishes
                // the host activity and removes its task.
                getActivity().finishAndRemoveTask();
            }

            @Override
            public void onNeutral(androidx.appcompat.app.AlertDialog alertDialog, EditText editText) {
            }
        };
        confirmDialog.params.mPositiveButtonText = "\u6dfb\u52a0";
        confirmDialog.params.mPositiveButtonListener = null;
        confirmDialog.params.mNegativeButtonText = "\u53d6\u6d88";
        confirmDialog.params.mNegativeButtonListener = null;
        confirmDialog.show();

    }
}
