/*
 * Dialog button handler that only dismisses the prompt; nothing is started or finished, so the
 * user stays where the dialog was opened.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "先忽略": closes the notification-access prompt and stays on the design screen.
 */
public class IgnoreNotificationAccessListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public IgnoreNotificationAccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
