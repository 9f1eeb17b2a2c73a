/*
 * Extends the material bottom sheet behaviour with public fields for the sheet background and
 * insets. It remembers the sheet view from each layout so that a collapsed sheet can be laid out
 * again later.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * material's BottomSheetBehavior with the fields the sheet's listeners write: the sheet background,
 * the insets and whether the bottom, left and right are padded by them; updatePeekHeight lays a
 * collapsed sheet out again.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public BottomSheetAnimator materialShapeDrawable;
    public int insetTop;
    public boolean paddingBottomSystemWindowInsets;
    public int insetBottom;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public int gestureInsetBottom;
    private WeakReference<V> sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The sheet is held weakly and refreshed on every layout; before the first layout it is
        // null, and updatePeekHeight does nothing.
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** A collapsed sheet is laid out again, so it settles at the peek height the new insets give. */
    public void updatePeekHeight(boolean animate) {
        V view = sheet != null ? sheet.get() : null;
        // Sheets in any other state are left alone, as is a sheet whose view has been collected.
        if (view != null && getState() == STATE_COLLAPSED) {
            view.requestLayout();
        }
    }
}
