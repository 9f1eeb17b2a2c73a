/*
 * Thin WindowInsetsCompat subclass. The four inset getters return the system window insets, and
 * Impl reads the mandatory system gesture insets straight from the platform WindowInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The bottom sheet's name for WindowInsetsCompat; impl gives the mandatory gesture insets. */
public class InsetsCompat extends WindowInsetsCompat {
    public final Impl impl;

    public InsetsCompat(WindowInsets insets) {
        super(insets);
        impl = new Impl(insets);
    }

    public int getTopInset() {
        return getSystemWindowInsetTop();
    }

    public int getBottomInset() {
        return getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return getSystemWindowInsetRight();
    }

    public static class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The mandatory system gesture insets. */
        public Insets getInsets() {
            // Calls the platform method directly; that method exists from API level 29.
            return insets.getMandatorySystemGestureInsets();
        }
    }
}
