/*
 * Handles the decline button by finishing the activity together with its task.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * Declining the terms leaves the app; nothing is stored, so the terms show again next start.
 */
public class PrivacyDeclineListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PrivacyDeclineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishAndRemoveTask also drops the task from the recent-apps list; it does not kill the
        // process.
        activity.finishAndRemoveTask();
    }
}
