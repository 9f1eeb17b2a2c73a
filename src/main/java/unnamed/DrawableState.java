/*
 * Mutable holder whose defaults are a transparent fill, full corner progress and alpha 255, fully
 * opaque.
 */
package unnamed;

import android.graphics.Color;

/** The state a BottomSheetAnimator draws: fill colour, corner size, corner progress and alpha. */
public class DrawableState {
    public int fillColor = Color.TRANSPARENT;
    public float cornerSize;
    /** 1 draws the full corner size, 0 square corners. */
    public float progress = 1f;
    public int alpha = 255;
}
