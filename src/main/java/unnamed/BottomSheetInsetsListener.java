/*
 * Applies window insets to a bottom sheet view: it records the top inset on the behavior, adds the
 * side and bottom insets to the view's initial padding when the behavior's flags ask for it, and
 * then has the behavior recompute its peek height. The behavior's inset fields are shared state,
 * written here and read by updatePeekHeight.
 */
package unnamed;

import android.view.View;


public class BottomSheetInsetsListener implements BottomSheetViewUtils.OnApplyWindowInsetsListener {

    public final boolean shouldHandleGestureInsets;
    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean shouldHandleGestureInsets) {
        this.behavior = behavior;
        this.shouldHandleGestureInsets = shouldHandleGestureInsets;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets, BottomSheetViewUtils.PaddingState padding) {
        // The top inset is stored every time, whichever padding flags are set.
        behavior.insetTop = windowInsets.getTopInset();
        boolean isRtl = BottomSheetViewUtils.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = windowInsets.getBottomInset();
            // Padding is rebuilt from the saved initial padding, not the current padding, so
            // repeated inset passes don't stack: initial 16 plus inset 48 gives 64 on every pass.
            paddingBottom = padding.bottom + behavior.insetBottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Start and end are mapped to left and right by layout direction; in RTL the left side
            // uses the end padding.
            paddingLeft = (isRtl ? padding.end : padding.start) + windowInsets.getLeftInset();
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? padding.start : padding.end) + windowInsets.getRightInset();
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (shouldHandleGestureInsets) {
            // Stores the bottom of impl.getInsets() as the gesture inset.
            behavior.gestureInsetBottom = windowInsets.impl.getInsets().bottom;
        }
        // Peek height reads insetBottom and gestureInsetBottom, so it is recomputed only when one
        // of them may have changed.
        if (behavior.paddingBottomSystemWindowInsets || shouldHandleGestureInsets) {
            behavior.updatePeekHeight(false);
        }
        return windowInsets;
    }
}
