/*
 * Prefills an EditText with the stored text and, on save, writes it back, persists the feature by
 * id, redraws the widget and confirms with a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Edits the widget's text (feature.chatContent) in a dialog; a fragment shown through
 * DialogActivity despite its name. Closing it ends the task.
 */
public class NoteDialogActivity extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        EditText editText = new EditText(getContext());
        editText.setMinLines(3);
        editText.setText(widgetFeature.getChatContent());
        new AlertDialog.Builder(getContext())
                .setTitle("编辑文字")
                .setView(editText)
                .setPositiveButton("保存", (dialog, which) -> {
                    // The text is stored and persisted before updateWidget so that the redraw
                    // reads the new text.
                    widgetFeature.setChatContent(editText.getText().toString());
                    widgetFeature.update(widgetFeature.getId());
                    FrameWorkWidget.updateWidget(getContext(), appWidget);
                    FrameWorkWidget.showToast(getContext(), "保存成功!");
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
