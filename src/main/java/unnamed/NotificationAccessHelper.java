/*
 * Static front for notification access: the check goes to NotificationAccessUtil, and the request
 * opens the system settings page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Checks and requests notification-listener access (the check is NotificationAccessUtil.isEnabled). */
public final class NotificationAccessHelper {

    private NotificationAccessHelper() {
    }

    public static boolean isServiceEnabled(Context context, Class<?> listenerService) {
        return NotificationAccessUtil.isEnabled(context, listenerService);
    }

    /** Opens the system page for notification access. */
    public static void requestAccess(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // This flag is required because the context may not be an Activity; startActivity from
        // other contexts fails without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
