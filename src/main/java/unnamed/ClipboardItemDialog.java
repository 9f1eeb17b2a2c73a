/*
 * Edits one stored clip passed in the launching intent. Save writes the edited text back, Copy
 * puts the field's current text on the clipboard, and Delete removes the clip; Save and Delete
 * then refresh the widget.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.ClipboardItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * One clip (APPWIDGET_CLIPBOARD_ITEM): copy it, change it or delete it. Closing the dialog ends
 * the task.
 */
public class ClipboardItemDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        ClipboardItem item = getActivity().getIntent().getParcelableExtra("APPWIDGET_CLIPBOARD_ITEM");
        // A missing extra ends the task at once, before any dialog is built.
        if (item == null) {
            FrameWorkWidget.showToast(getContext(), "该内容不存在，请重试当前操作");
            getActivity().finishAndRemoveTask();
            return;
        }
        EditText editText = new EditText(getContext());
        editText.setMinLines(2);
        editText.setText(item.getTitle());
        new AlertDialog.Builder(getContext())
                .setTitle("剪贴板内容")
                .setView(editText)
                .setPositiveButton("保存", (dialog, which) -> {
                    // An emptied field keeps the old text, and the dialog still closes.
                    if (TextUtils.isEmpty(editText.getText().toString())) return;
                    item.setTitle(editText.getText().toString());
                    item.save();
                    // The refresh makes the widget's list show the new text.
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNeutralButton("复制", (dialog, which) -> {
                    // Copies what is in the field now, even if unsaved, and saves nothing.
                    ClipboardUtil.copyToClipboard(getContext(), editText.getText().toString());
                    FrameWorkWidget.showToast(getContext(), "已复制");
                })
                .setNegativeButton("删除", (dialog, which) -> {
                    item.delete();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
