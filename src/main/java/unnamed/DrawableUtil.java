/*
 * Static-only helper, with a private constructor, that loads drawables through AppCompatResources,
 * which also inflates vector drawables on older platform versions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawables by resource id, vectors included. */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
