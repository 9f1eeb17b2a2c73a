package unnamed;

import android.content.Context;

/**
 * ClickGuard.check under the name RoundRadiusController uses.
 */
public class SettingsGuard {
    public static boolean isAllowed(Context context) {
        return ClickGuard.check(context);
    }
}
