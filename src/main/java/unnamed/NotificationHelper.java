/*
 * Holds a context and its NotificationManager, and posts a NotifyTask's notification through
 * NotificationManagerCompat under the task's tag and id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts notifications; sendSideChannel hands one to the support side channel through NotificationManagerCompat. */
public class NotificationHelper {

    /** One notification to post. */
    public static class NotifyTask {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notif;

        public NotifyTask(String packageName, int id, String tag, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notif = notif;
        }
    }

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        // Looked up once, at construction, from the given context.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendSideChannel(NotifyTask task) {
        // Tag and id together identify the notification: posting again with the same pair replaces
        // the one shown, and a null tag matches only notifications without a tag.
        NotificationManagerCompat.from(context).notify(task.tag, task.id, task.notif);
    }
}
