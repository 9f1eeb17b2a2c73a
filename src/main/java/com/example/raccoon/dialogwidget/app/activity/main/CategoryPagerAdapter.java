/*
 * Shows one page of widget previews per category, with page order fixed by the key order of the
 * groups map at construction. All pages are inflated together on the first instantiateItem call
 * and kept for reuse. destroyItem only detaches a page. Each instantiated page shows either its
 * empty marker or a two-column grid whose spans come from each widget type's size. The grid is
 * backed by a new PreviewLoader and PreviewAdapter that pass clicks on to the shared listener.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BasePagerAdapter;
import unnamed.HomeModule;
import unnamed.PreviewLoader;
import unnamed.WidgetType;

public class CategoryPagerAdapter extends BasePagerAdapter {

    public List<View> pages;
    /**
     * Snapshot of the map's keys in its iteration order; pager positions index into this list, so
     * keys added to groups later get no page.
     */
    public final List<HomeModule> categories = new ArrayList();
    public Map<HomeModule, List<WidgetType>> groups;
    public PreviewAdapter.OnItemClickListener listener;

    public CategoryPagerAdapter (Map<HomeModule, List<WidgetType>> groups, PreviewAdapter.OnItemClickListener listener) {
        this.groups = groups;
        this.listener = listener;
        categories.addAll(groups.keySet());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object instantiateItem (ViewGroup container, int position) {
        // One view per category is inflated on the first call, so the page count is fixed from
        // then on; later calls reuse these views.
        if (null == pages) {
            pages = new ArrayList();
            for (int i = 0; i < categories.size(); ++i) {
                pages.add(View.inflate(container.getContext(), R.layout.page_widget_category, null));
            }
        }

        View page = pages.get(position);
        container.addView(page);

        // A missing key (null list) and an empty list both lead to the empty marker.
        final List<WidgetType> widgetTypes = groups.get(categories.get(position));
        if (null != widgetTypes && !widgetTypes.isEmpty()) {
            page.findViewById(R.id.category_empty).setVisibility(View.GONE);

            RecyclerView recyclerView = page.findViewById(R.id.category_list);
            // Two columns, so each item's size should be 1 or 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(container.getContext(), 2);
            // With two columns, a type whose size is 2 fills a whole row and a type whose size is
            // 1 takes half a row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize (int position) {
                    return widgetTypes.get(position).size;
                }
            });

            // The manager is set only the first time, so a page instantiated again keeps its first
            // manager and span lookup.
            if (null == recyclerView.getLayoutManager()) {
                recyclerView.setLayoutManager(gridLayoutManager);
            }

            // A fresh loader and adapter are built on every instantiation of the page; 3 is passed
            // as given.
            PreviewLoader previews = new PreviewLoader(container.getContext(), 3, recyclerView, widgetTypes);
            recyclerView.setAdapter(new PreviewAdapter(previews, listener));
        }
        else {
            page.findViewById(R.id.category_empty).setVisibility(View.VISIBLE);
        }

        return page;
    }

    @Override
    public boolean isViewFromObject (View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {
        // The view is only detached; it stays in pages for the next instantiateItem.
        container.removeView(pages.get(position));
    }
}
