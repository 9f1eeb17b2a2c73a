/*
 * Thin wrapper over NotificationCompat.Builder: the setters chain, and build copies the small icon
 * from the notification field before building.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/** A notification on a channel: title, text, and the small icon set on the notification field. */
public class NotificationBuilder {
    public final NotificationCompat.Builder builder;
    /** Holds the small icon (notification.icon) that build applies. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        // On Android 8 and later, a notification posted to a channel id that does not exist is not
        // shown.
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public Notification build() {
        // The icon is read at build time, so notification.icon must be set before this call; each
        // build applies it again.
        builder.setSmallIcon(notification.icon);
        return builder.build();
    }
}
