/*
 * Defines the callback used when window insets arrive, plus a mutable record of the padding a view
 * had before any insets changed it.
 */
package unnamed;

import android.view.View;

/** Insets callback of the navigation bar, with the view's padding from before any insets. */
public class ViewUtils {
    public interface OnApplyWindowInsetsListener {
        /**
         * The original padding is passed alongside the insets so the listener can add insets to
         * it, rather than to padding an earlier pass has already enlarged.
         */
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InitialPadding initialPadding);
    }

    /** Padding in relative terms: start and end follow the layout direction. */
    public static class InitialPadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public InitialPadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}
