/*
 * Reads a compound button's button drawable through the androidx compat helper, which also works
 * on older platform versions.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** The button drawable of a CompoundButton. */
public class ButtonDrawableCompat {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return CompoundButtonCompat.getButtonDrawable(button);
    }
}
