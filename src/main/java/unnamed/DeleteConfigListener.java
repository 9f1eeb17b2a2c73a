/*
 * Deletes the chosen row through the object's own LitePal delete, then has the activity reload its
 * list from storage, so the list passed in is stale afterwards.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.List;

/** Deletes the chosen saved config and lists the rest again. */
public class DeleteConfigListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;
    public final List configs;
    public final int index;

    public DeleteConfigListener(ResumeWidgetActivity activity, List configs, int index) {
        this.activity = activity;
        this.configs = configs;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((AppWidget) configs.get(index)).delete();
        // Reloaded after the delete, so the removed config no longer shows.
        activity.loadWidgets();
    }
}
