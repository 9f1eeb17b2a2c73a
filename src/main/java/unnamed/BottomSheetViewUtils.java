/*
 * Holds the bottom sheet's insets callback type, its padding snapshot and a layout direction
 * check.
 */
package unnamed;

import android.view.View;

/** Insets callback of the bottom sheet, with the view's padding from before any insets. */
public class BottomSheetViewUtils {
    public interface OnApplyWindowInsetsListener {
        InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets, PaddingState padding);
    }

    public static class PaddingState extends ViewUtils.InitialPadding {
        public PaddingState(int start, int top, int end, int bottom) {
            super(start, top, end, bottom);
        }
    }

    /**
     * True only when the view's resolved layout direction is right to left.
     */
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
