/*
 * Builds sort rows from one widget's stored app list and writes the reordered list back.
 * createSortItems fills the packages array, and onMenuItemClick maps the rows, in their current
 * order, back through those same indices. Both widget and packages are shared between the two
 * calls, so createSortItems must run before a save.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.view.MenuItem;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseListAdapter;
import unnamed.ListJoiner;
import unnamed.WidgetType;

/**
 * Reorders the apps picked for a widget (PickApps.appList, joined with "&"). Each row's id is the
 * app's index in the stored list; saving writes the list in the new order and redraws the widget.
 */
public class SortMultipleAppActivity extends ListSortActivity {
    public AppWidget widget;
    /**
     * Starts empty, so a widget with no stored list yields zero rows instead of failing on null.
     */
    public String[] packages = new String[0];

    @Override
    public List<BaseListAdapter.ItemHolder> createSortItems(AppWidget bean) {
        widget = bean;
        PickApps pickApps = LitePal.where("appWidgetId = ?", bean.getAppWidgetId() + "").findFirst(PickApps.class);
        if (pickApps != null && pickApps.getAppList() != null && !pickApps.getAppList().isEmpty()) {
            // Java's split keeps empty entries in the middle but drops trailing ones. For example,
            // "a&&b" gives a, "", b, and "a&b&" gives a, b.
            packages = pickApps.getAppList().split("&");
        }
        List<BaseListAdapter.ItemHolder> items = new ArrayList<>(packages.length);
        PackageManager pm = getPackageManager();
        for (int i = 0; i < packages.length; i++) {
            BaseListAdapter.ItemHolder holder = new BaseListAdapter.ItemHolder();
            try {
                // Shows the app's label. For an app that is no longer installed,
                // NameNotFoundException is thrown and the row shows the package name instead.
                holder.remark = pm.getApplicationLabel(pm.getApplicationInfo(packages[i], 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                holder.remark = packages[i];
            }
            // The id is the index rather than the package, so the save step can look the package
            // back up in packages.
            holder.id = i;
            items.add(holder);
        }
        return items;
    }

    @Override
    public Class getWidgetClass() {
        return PickApps.class;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List<String> sorted = new ArrayList<>();
        for (BaseListAdapter.ItemHolder holder : sortItems) {
            // For example, the list "a&b&c" gives ids 0, 1 and 2. Dragging c to the top leaves
            // rows 2, 0, 1, which saves as "c&a&b".
            sorted.add(packages[(int) holder.id]);
        }
        ContentValues values = new ContentValues();
        values.put("appList", ListJoiner.join(sorted, "&"));
        // NOTIFICATION_BOX (28) keeps one list for all its widgets, as MultipleAppActivity saves it
        if (WidgetType.NOTIFICATION_BOX.id == widget.getAppWidgetType()) {
            LitePal.updateAll(PickApps.class, values, "widgetType = ?", "28");
        } else {
            LitePal.updateAll(PickApps.class, values, "appWidgetId = ?", widget.getAppWidgetId() + "");
        }
        // The widget is redrawn from the saved list before the screen closes.
        FrameWorkWidget.updateWidget(this, widget);
        finish();
        return true;
    }
}
