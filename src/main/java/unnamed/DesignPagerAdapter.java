/*
 * Feeds the design screen's pager a fixed array of ContainerFragments, one page per element, and
 * makes sure every page has a title before the pager asks for one.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The design screen's pages: one ContainerFragment per tab, titled with its request's label
 * (its name where the type has no label).
 */
public class DesignPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final ContainerFragment[] fragments;

    public DesignPagerAdapter(Context context, FragmentManager fm, ContainerFragment[] fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; pages off screen
        // stop at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
        // Labels are filled in once, written into each fragment's own request, so getPageTitle
        // never returns null. A request with neither label nor name gets the title "".
        for (ContainerFragment fragment : fragments) {
            if (fragment.request.label == null) {
                fragment.request.label = fragment.request.name == null ? "" : fragment.request.name;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].request.label;
    }
}
