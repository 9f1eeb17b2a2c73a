/*
 * Passes straight to DrawableCompat.unwrap, which returns the inner drawable of a compat wrapper
 * and otherwise the drawable given.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** The drawable inside a compat tint wrapper, or the drawable itself. */
public class DrawableUnwrapper {
    public static Drawable unwrap(Drawable drawable) {
        return DrawableCompat.unwrap(drawable);
    }
}
