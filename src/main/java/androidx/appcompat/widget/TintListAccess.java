/*
 * Forwards a drawable resource id to the shared ResourceManagerInternal instance and returns its
 * tint list. It holds no state, and its private constructor stops anyone from creating an
 * instance.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Lets unnamed.DrawableManager reach appcompat's package-private default tint lists
 * (ResourceManagerInternal.getTintList), the ones AppCompatBackgroundHelper applies.
 */
public final class TintListAccess {
    private TintListAccess() {
    }

    public static ColorStateList getTintList(Context context, int drawableResId) {
        return ResourceManagerInternal.get().getTintList(context, drawableResId);
    }
}
