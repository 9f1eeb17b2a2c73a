/*
 * Passes debug and error messages, each with a tag and a throwable, straight to android.util.Log.
 */
package unnamed;

import android.util.Log;

/** CameraX's logger. */
public class CameraLog {
    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
