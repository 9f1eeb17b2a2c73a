/*
 * Toggles the light status bar flag on an activity's decor view; a single shared instance lives in
 * Holder.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Status bar look. */
public class StatusBarUtils {

    /**
     * The instance is created when Holder is first used, not when StatusBarUtils loads.
     */
    public static final class Holder {
        public static final StatusBarUtils INSTANCE = new StatusBarUtils();
    }

    /** Dark status-bar icons when light is true (API 23+). */
    public void setLightStatusBar(Activity activity, boolean light) {
        // The flag exists only from API 23, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light flag is set or cleared; every other visibility flag keeps its value.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
