/*
 * Each getter forwards to the method of the same name on the wrapped platform WindowInsets, so it
 * returns that system window inset in pixels. A null insets makes every getter throw
 * NullPointerException.
 */
package unnamed;

import android.view.WindowInsets;

/** The system window insets a view was given. */
public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
