/*
 * Converts dp values to whole pixels using the display density.
 */
package unnamed;

import android.content.Context;

/** dp to px; DensityUtils' dp helpers are this conversion. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
