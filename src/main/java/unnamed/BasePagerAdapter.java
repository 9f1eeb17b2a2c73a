package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the Discover tab's category pager.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
