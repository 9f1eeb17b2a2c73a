/*
 * A dialog button handler that leaves for the notification access settings and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "去开启": opens the system's notification-listener access settings.
 */
public class OpenNotificationAccessListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenNotificationAccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity starts the screen, so no new-task flag is needed; the dialog is dismissed
        // after the settings screen is launched.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        dialog.dismiss();
    }
}
