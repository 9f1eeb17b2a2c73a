/*
 * Changes rows through LitePal's class-level delete and updateAll rather than saving the object,
 * then copies the new id onto the loaded object so the redraw uses it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.List;

/**
 * Restores the chosen saved config onto the widget the screen was opened for: the widget's own row
 * is dropped, the saved row takes its launcher id, the widget is redrawn and the screen closes.
 */
public class ConfirmRestoreListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;
    public final List configs;
    public final int index;

    public ConfirmRestoreListener(ResumeWidgetActivity activity, List configs, int index) {
        this.activity = activity;
        this.configs = configs;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppWidget restored = (AppWidget) configs.get(index);
        // Read before the delete, because the activity's row is removed next and its launcher id
        // must live on in the restored row.
        int appWidgetId = activity.appWidget.getAppWidgetId();
        LitePal.delete(AppWidget.class, activity.appWidget.getId());
        ContentValues values = new ContentValues();
        values.put("appWidgetId", appWidgetId);
        // Only the appWidgetId column of the row with the saved id changes; every other column
        // keeps the saved values.
        LitePal.updateAll(AppWidget.class, values, "id = ?", String.valueOf(restored.getId()));
        // The database update leaves the loaded object as it was, so the id is set here for
        // updateWidget to use.
        restored.setAppWidgetId(appWidgetId);
        FrameWorkWidget.updateWidget(activity, restored);
        FrameWorkWidget.showToast(activity, "恢复成功");
        activity.finish();
    }
}
