/*
 * Mutable holder of tint state with public fields and no behaviour. Callers set each value
 * together with its flag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint list and mode, each with a flag saying it was set (a null list can be set on purpose). */
public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
