/*
 * Handles the confirm dialog for the current widget's site-left text. The negative action
 * dismisses the dialog, and input changes and dismissal do nothing. Saving writes non-empty input
 * to the widget's feature record, refreshes the host and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

public class SiteLeftTextDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final DialogHost host;

    public SiteLeftTextDialogListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onNegative(androidx.appcompat.app.AlertDialog dialog, EditText inputView) {
        dialog.dismiss();
    }

    @Override
    public void onInputChanged(androidx.appcompat.app.AlertDialog dialog, EditText inputView) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void saveSiteLeftText(androidx.appcompat.app.AlertDialog dialog, EditText inputView) {
        String text = inputView.getText().toString();
        // Empty input is ignored: the stored text stays unchanged and the dialog remains open.
        if (!TextUtils.isEmpty(text)) {
            WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
            widgetFeature.setpSiteLeftText(text);
            // The record is persisted by its id before the host refresh and the dismiss run.
            widgetFeature.update(widgetFeature.getId());
            host.refresh();
            dialog.dismiss();
        }
    }


}
