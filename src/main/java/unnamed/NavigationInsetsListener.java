/*
 * Pads a view for system window insets. The bottom inset is added to the bottom padding, and the
 * left and right insets are mapped to start and end by layout direction. All four values are
 * applied as relative padding, and the same insets object is returned.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationBarView;

import java.util.WeakHashMap;

/** Add padding to apply insets for the navigation bar. */
public class NavigationInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public NavigationInsetsListener(NavigationBarView navigationBarView) {}

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets, ViewUtils.InitialPadding initialPadding) {
        initialPadding.bottom += insets.getSystemWindowInsetBottom();

        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.viewPropertyAnimatorMap;
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftPadding = insets.getSystemWindowInsetLeft();
        int rightPadding = insets.getSystemWindowInsetRight();
        // In RTL the right inset feeds start and the left feeds end. For example, in LTR a left
        // inset of 24 with start 16 gives start 40, while in RTL that 24 goes to end.
        initialPadding.start += (isRtl ? rightPadding : leftPadding);
        initialPadding.end += (isRtl ? leftPadding : rightPadding);

        view.setPaddingRelative(
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        return insets;
    }
}
