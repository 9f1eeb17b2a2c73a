package unnamed;

import android.content.Context;

/**
 * ClickGuard.check under the name BubbleRadiusTab uses.
 */
public class AccessChecker {
    public static boolean isAllowed(Context context) {
        return ClickGuard.check(context);
    }
}
