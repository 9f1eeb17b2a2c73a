/*
 * Edits the widget's chat content through a ConfirmDialog. attach makes this object the dialog's
 * listener and fills the input with the current content. onConfirm writes the confirmed text back,
 * saves it and refreshes the owning panel. attach must run before the user confirms, or onConfirm
 * is never called.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The text input of DialogTextSetting: attached to a ConfirmDialog, it fills the input with the
 * widget's text (F.chatContent) and saves the confirmed text.
 */
public class TextInputContent implements ConfirmDialog.ConfirmDialogListener {
    public final BaseSettingPanel panel;

    public TextInputContent(BaseSettingPanel panel) {
        this.panel = panel;
    }

    public void attach(ConfirmDialog dialog) {
        dialog.listener = this;
        String text = WidgetDesignActivity.currentWidget.getWidgetFeature().getChatContent();
        // A null content shows as an empty input, not as the text "null".
        dialog.editText.setText(text == null ? "" : text);
    }

    @Override
    public void onConfirm(AlertDialog dialog, EditText input) {
        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        widgetFeature.setChatContent(input.getText().toString());
        // The change is saved by the feature's id. Only after that are the panel refreshed and the
        // dialog closed.
        widgetFeature.update(widgetFeature.getId());
        panel.refresh();
        dialog.dismiss();
    }
}
