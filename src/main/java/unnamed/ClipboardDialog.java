/*
 * Shows a dialog that saves one new clip for the widget. The field is prefilled from the system
 * clipboard, and Add stores a ClipboardItem under the widget's clip list id and refreshes the
 * widget. widgetFeature and appWidget are inherited.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.ClipboardItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.UUID;

/**
 * Adds a clip to the clipboard widget: the text now on the clipboard, editable. Closing the
 * dialog ends the task.
 */
public class ClipboardDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        EditText editText = new EditText(getContext());
        editText.setMinLines(2);
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or an empty clipboard leaves the field blank.
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        // Only the first clip item is used, and only when it has text; an item without text, such
        // as a URI, is skipped.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            editText.setText(clip.getItemAt(0).getText());
        }
        new AlertDialog.Builder(getContext())
                .setTitle("添加到剪贴板")
                .setView(editText)
                .setPositiveButton("添加", (dialog, which) -> {
                    String text = editText.getText().toString();
                    // Empty input saves nothing, but the button still closes the dialog and the
                    // dismiss listener then ends the task.
                    if (TextUtils.isEmpty(text)) {
                        FrameWorkWidget.showToast(getContext(), "请填写输入内容");
                        return;
                    }
                    // a widget without its clip list id gets one now
                    if (TextUtils.isEmpty(widgetFeature.getClipboardId())) {
                        widgetFeature.setClipboardId(UUID.randomUUID().toString());
                        // Stored before the item is saved, so the feature keeps the same id the
                        // item's guid uses and later clips join this list.
                        widgetFeature.update(widgetFeature.getId());
                    }
                    ClipboardItem item = new ClipboardItem();
                    item.setGuid(widgetFeature.getClipboardId());
                    item.setTitle(text);
                    item.setCreateTime(System.currentTimeMillis());
                    item.save();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
