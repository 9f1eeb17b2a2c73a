/*
 * A plain mutable record from which the notification box rows are filled.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/**
 * A notification kept for the notification box: its key, app, texts, icons (large first, the
 * small one as fallback), post time and the intent that opens it.
 */
public class NotificationItem {

    public String key;
    public String packageName;
    public String title;
    public String primaryText;
    public String secondaryText;
    public Bitmap bitmap;
    public Bitmap fallbackBitmap;
    public long time;
    public PendingIntent pendingIntent;

    public NotificationItem(String key, String packageName, String title, String text, Bitmap smallIcon, Bitmap largeIcon, long time) {
        this.key = key;
        this.packageName = packageName;
        this.title = title;
        this.primaryText = text;
        // The secondary line starts as the package name; a caller may overwrite it.
        this.secondaryText = packageName;
        // The parameters come small icon first, then large, but the large icon becomes the main
        // bitmap and the small one the fallback.
        this.bitmap = largeIcon;
        this.fallbackBitmap = smallIcon;
        this.time = time;
    }
}
