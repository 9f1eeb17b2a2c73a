package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the ToDo edit dialog: 修改 saves the edited title, 删除 deletes the item, 复制 copies
 * its title; the widget is redrawn after a change, and closing the dialog closes the activity.
 */
public class ToDoEditListener implements ConfirmDialog.ConfirmDialogListener {

    public final ToDoEditFragment fragment;
    public final ToDoItem item;
    public AlertDialog dialog;

    public ToDoEditListener(ToDoEditFragment fragment, ToDoItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(AlertDialog dialog, EditText input) {
        input.setText(item.getTitle());
        // Moves the cursor to the end of the prefilled title.
        input.setSelection(input.getText().length());
    }

    @Override
    public void onConfirm(AlertDialog dialog, EditText input) {
        String title = input.getText().toString();
        // An empty title leaves the item unchanged and keeps the dialog open.
        if (TextUtils.isEmpty(title)) {
            FrameWorkWidget.showToast(fragment.getContext(), "请填写输入内容");
            return;
        }
        item.setTitle(title);
        // The item is persisted before the widget is refreshed, so the redraw reads the new title.
        item.update(item.getId());
        FrameWorkWidget.showToast(fragment.getContext(), "修改成功!");
        FrameWorkWidget.refreshWidget(fragment.getContext(), fragment.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onCancel(AlertDialog dialog, EditText input) {
        // The item is deleted without a confirmation step; the widget is redrawn without it.
        item.delete();
        FrameWorkWidget.showToast(fragment.getContext(), "删除成功!");
        FrameWorkWidget.refreshWidget(fragment.getContext(), fragment.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNeutral(AlertDialog dialog, EditText input) {
        ClipboardUtil.copy(fragment.getContext(), item.getTitle());
        FrameWorkWidget.showToast(fragment.getContext(), "已复制");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // finishAndRemoveTask also removes the task from the recents list. A fragment that is
            // no longer attached has no activity, and then nothing is finished.
            activity.finishAndRemoveTask();
        }
    }
}
