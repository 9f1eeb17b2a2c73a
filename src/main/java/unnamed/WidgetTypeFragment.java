/*
 * Builds one tab for each HomeModule whose typeId is not -1, and registers itself as the item
 * listener of every page. Each page lists the WidgetTypes whose category equals that typeId. A tap
 * on an enabled type writes the type id to the widget's stored row and copies it onto
 * currentWidget. It then redraws the widget, opens WidgetDesignActivity with currentWidget and
 * finishes the host activity. currentWidget must be set before any tap, or onItemClick throws
 * NullPointerException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.CategoryPagerAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.PreviewAdapter;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user choose what currentWidget shows: the widget kinds by category, as on the Discover
 * tab. A pick stores the kind on the widget, redraws it and opens the design screen for it.
 */
public class WidgetTypeFragment extends Fragment implements PreviewAdapter.OnItemClickListener {
    public AppWidget currentWidget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_widget_type, container, false);
        TabLayout tabLayout = root.findViewById(R.id.type_tabs);
        ViewPager viewPager = root.findViewById(R.id.type_pager);

        // LinkedHashMap keeps HomeModule declaration order, so the tabs follow the enum. A module
        // with no matching type still gets a page, with an empty list.
        Map<HomeModule, List<WidgetType>> categoryMap = new LinkedHashMap<>();
        for (HomeModule module : HomeModule.values()) {
            if (module.typeId == -1) continue;
            List<WidgetType> types = new ArrayList<>();
            for (WidgetType type : WidgetType.values()) {
                if (type.category == module.typeId) types.add(type);
            }
            categoryMap.put(module, types);
        }
        CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(categoryMap, this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab texts are set after setupWithViewPager has created the tabs, taking each title from
        // pagerAdapter.categories by position.
        for (int i = 0; i < pagerAdapter.categories.size(); i++) {
            tabLayout.getTabAt(i).setText(pagerAdapter.categories.get(i).title);
        }
        return root;
    }

    @Override
    public void onItemClick(WidgetType type) {
        // A disabled type only shows the message; nothing is stored or opened.
        if (!type.enabled) {
            FrameWorkWidget.showMessage(getContext(), "该功能已被弃用，不再建议使用，请使用新提供的功能。");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("appWidgetType", type.id);
        // The row is matched by its database id, not by its appWidgetId. currentWidget is changed
        // too, because both the redraw and the extra passed to the design screen use this object.
        LitePal.updateAll(AppWidget.class, values, "id = ?", String.valueOf(currentWidget.getId()));
        currentWidget.setAppWidgetType(type.id);
        FrameWorkWidget.updateWidget(getContext(), currentWidget);

        startActivity(new Intent(getContext(), WidgetDesignActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", currentWidget));
        getActivity().finish();
    }
}
