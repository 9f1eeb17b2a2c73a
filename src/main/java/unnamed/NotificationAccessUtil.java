/*
 * Decides whether a listener service has access by finding its component in the secure setting
 * that lists enabled listeners.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Notification-listener access of a listener service. */
public final class NotificationAccessUtil {

    private NotificationAccessUtil() {
    }

    public static boolean isEnabled(Context context, Class<?> listenerService) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) return false;
        ComponentName mine = new ComponentName(context, listenerService);
        // Entries are flattened component names joined by ':'; a malformed one unflattens to null,
        // which never equals mine.
        for (String name : flat.split(":")) {
            if (mine.equals(ComponentName.unflattenFromString(name))) return true;
        }
        return false;
    }
}
