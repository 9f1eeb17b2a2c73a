package unnamed;

import android.view.ViewGroup;

/**
 * The tab helpers of AppUtils under the name some providers use.
 */
public class DesignViewUtils {
    public static void addTwoViews(DesignItem.DesignHolder h1, ViewGroup vg, DesignItem.DesignHolder h2) {
        AppUtils.addTwoViews(h1, vg, h2);
    }

    public static void addTwoViewsWithText(DesignItem.DesignHolder h1, String t1, ViewGroup vg, DesignItem.DesignHolder h2, String t2) {
        AppUtils.addTwoViewsWithText(h1, t1, vg, h2, t2);
    }
}
