/*
 * Passes the value and the fallback mode straight to appcompat's DrawableUtils.parseTintMode.
 */
package unnamed;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.DrawableUtils;

/** Parses an android:tintMode attribute value. */
public class TintModeParser {
    public static PorterDuff.Mode parse(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
