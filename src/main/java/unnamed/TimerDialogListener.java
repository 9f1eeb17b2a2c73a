/*
 * Listener for the chronometer phrase dialog. onShow fills the input with the current phrase.
 * onConfirm writes the text to the current widget's feature, saves it by id, refreshes the owning
 * item and closes the dialog. setDialog only stores a dialog; both callbacks use the dialog passed
 * to them.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The phrase of the chronometer widget (F.chronometerShortText).
 */
public class TimerDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final TimerShortcutItem panel;
    public AlertDialog dialog;

    public TimerDialogListener(TimerShortcutItem panel) {
        this.panel = panel;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(AlertDialog dialog, EditText input) {
        String text = WidgetDesignActivity.currentWidget.getWidgetFeature().getChronometerShortText();
        // A null phrase shows as an empty input, not as the text "null".
        input.setText(text == null ? "" : text);
    }

    @Override
    public void onConfirm(AlertDialog dialog, EditText input) {
        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        widgetFeature.setChronometerShortText(input.getText().toString());
        widgetFeature.update(widgetFeature.getId());
        panel.refresh();
        dialog.dismiss();
    }
}
