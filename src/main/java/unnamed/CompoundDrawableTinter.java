/*
 * Contract for views that take a tint color list and a tint blending mode for their compound
 * drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTinter {

    public void setSupportCompoundDrawablesTintList(ColorStateList tint);

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
