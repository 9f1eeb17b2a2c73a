package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * material's BottomSheetBehavior with the fields the sheet's listeners write (obfuscated names):
 * Ϣ the sheet background, ϫ top inset, Ϧ/ϧ/Ϩ pad bottom/left/right by the insets, Ϫ bottom inset,
 * Ϥ gesture inset bottom; ԣ updates the peek height, Ԗ sets the state.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public BottomSheetAnimator Ϣ;
    public int ϫ;
    public boolean Ϧ;
    public int Ϫ;
    public boolean ϧ;
    public boolean Ϩ;
    public int Ϥ;
    private WeakReference<V> sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** A collapsed sheet is laid out again, so it settles at the peek height the new insets give. */
    public void ԣ(boolean animate) {
        V view = sheet != null ? sheet.get() : null;
        if (view != null && getState() == STATE_COLLAPSED) {
            view.requestLayout();
        }
    }

    public void Ԗ(int state) {
        setState(state);
    }
}
