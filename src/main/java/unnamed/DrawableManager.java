/*
 * Lazily creates one shared manager, preloading appcompat's drawable manager on first use.
 * getTintList passes straight to TintListAccess, and the static applyTint turns a TintInfo into a
 * PorterDuff colour filter for one drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.TintListAccess;

/**
 * appcompat's drawable manager as the tint helpers use it: the default tint list of a drawable
 * resource, and applying a TintInfo to a drawable as a colour filter.
 */
public class DrawableManager {
    private static DrawableManager instance;

    /**
     * synchronized, so callers racing on first use still create the instance, and run preload,
     * only once.
     */
    public static synchronized DrawableManager get() {
        if (instance == null) {
            // preload installs appcompat's tint hooks, which supply the default tint lists
            AppCompatDrawableManager.preload();
            instance = new DrawableManager();
        }
        return instance;
    }

    public ColorStateList getTintList(Context context, int resId) {
        return TintListAccess.getTintList(context, resId);
    }

    /** Tints the drawable for the given state; with neither list nor mode set, clears its filter. */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            // The mode defaults to SRC_IN when only a tint list is set, so the tint colour fills
            // the drawable's shape and keeps its alpha.
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            // With only a mode set, the list is null and the filter is cleared (set to null)
            // instead of built. A state with no matching colour tints with TRANSPARENT.
            drawable.setColorFilter(list == null || mode == null ? null
                    : new PorterDuffColorFilter(list.getColorForState(state, Color.TRANSPARENT), mode));
        } else {
            drawable.clearColorFilter();
        }
    }
}
