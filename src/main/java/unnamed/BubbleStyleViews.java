package unnamed;

import android.view.ViewGroup;

/**
 * AppUtils.addTwoViews under the name DesignTabFactory uses.
 */
public class BubbleStyleViews {
    public static void addTwoViews(DesignItem.DesignHolder h1, ViewGroup vg, DesignItem.DesignHolder h2) {
        AppUtils.addTwoViews(h1, vg, h2);
    }
}
