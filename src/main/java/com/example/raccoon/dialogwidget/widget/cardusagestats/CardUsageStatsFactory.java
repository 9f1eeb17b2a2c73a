/*
 * Supplies the rows of the app usage ranking list. loadUsageInfos queries installed apps by the
 * style's list show type, narrows them to the apps picked for this widget in the PickApps table,
 * joins each one with its usage time and icon, then sorts the results and numbers them from 1.
 * reloadItems stores that list in usageInfos, which getItemCount and createItemView read, so they
 * see new data only after a reload. Each row is drawn by a new CardUsageStatsItemView.
 */
package com.example.raccoon.dialogwidget.widget.cardusagestats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.IconCache;
import unnamed.InstalledAppQuery;
import unnamed.UsageStatsHelper;

public class CardUsageStatsFactory extends BaseRemoteViewsFactory {

    /**
     * Starts empty, so getItemCount returns 0 before the first reload.
     */
    public List<AppUsageInfo> usageInfos = new ArrayList<>();

    public static List<AppUsageInfo> loadUsageInfos(Context context, AppWidget widget) {
        List<ResolveInfo> allResolveInfo;
        // Show type 1 queries system apps, 2 queries user apps, and any other value queries all
        // apps.
        switch (widget.getWidgetStyle().getAppListShowType()) {
            case 1:
                allResolveInfo = InstalledAppQuery.querySystemApps(context);
                break;
            case 2:
                allResolveInfo = InstalledAppQuery.queryUserApps(context);
                break;
            default:
                allResolveInfo = InstalledAppQuery.queryAllApps(context);
                break;
        }

        // 只保留数据库中为该小部件选定的 APP
        PickApps pickApps = LitePal.where("appWidgetId = ?", widget.getAppWidgetId() + "")
                .findFirst(PickApps.class);
        // The picked list is one string of package names joined by '&'; e.g. "a.b&c.d" splits into
        // a.b and c.d. A missing row or an empty string leaves the query result unfiltered.
        if (pickApps != null && !TextUtils.isEmpty(pickApps.getAppList())) {
            List<ResolveInfo> pickedApps = new ArrayList<>();
            List<String> pinnedApps = Arrays.asList(pickApps.getAppList().split("&"));
            // The set gives constant-time membership checks and collapses duplicate names. The
            // loop keeps the query's order, not the order of the picked list.
            Set<String> pinnedAppSet = new HashSet<>(pinnedApps);
            for (ResolveInfo ri : allResolveInfo) {
                if (pinnedAppSet.contains(ri.activityInfo.packageName)) {
                    pickedApps.add(ri);
                }
            }
            allResolveInfo = pickedApps;
        }

        List<AppUsageInfo> result = new LinkedList<>();
        // Usage entries are fetched once for all apps and then looked up per package inside the
        // loop.
        List<UsageStatsHelper.UsageEntry> usageEntries = UsageStatsHelper.queryUsageEntries(context, allResolveInfo);
        String iconPkg = widget.getWidgetStyle().getIconPkgName();
        IconCache iconCache = new IconCache(context);
        // Icons for every app are loaded in one batch, using the style's icon package, and keyed
        // by package name.
        Map<String, IconCache.IconEntry> icons = iconCache.loadIcons(iconPkg, allResolveInfo);

        for (ResolveInfo ri : allResolveInfo) {
            String packageName = ri.activityInfo.applicationInfo.packageName;
            UsageStatsHelper.UsageEntry entry = UsageStatsHelper.findEntry(usageEntries, packageName);
            // Apps with no usage entry get a time of 0, so they still appear in the ranking.
            if (entry == null) {
                entry = new UsageStatsHelper.UsageEntry(0L, "", "");
            }
            IconCache.IconEntry iconEntry = icons.get(packageName);
            String appName = InstalledAppQuery.getAppLabel(context, packageName);
            result.add(new AppUsageInfo(appName, packageName, iconEntry.getBitmap(), entry.time));
        }
        // Sorting uses AppUsageInfo's natural order. Positions are assigned only after the sort,
        // so position 1 is the first element.
        Collections.sort(result);
        for (int i = 0; i < result.size(); i++) {
            AppUsageInfo info = result.get(i);
            // Positions are 1-based; e.g. a list of five apps gets positions 1 to 5.
            info.setPosition(i + 1);
        }
        return result;
    }

    public CardUsageStatsFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void reloadItems() {
        // Runs the full query on every reload and replaces the list instead of changing it in
        // place.
        usageInfos = loadUsageInfos(context, widget);
    }

    @Override
    public int getItemCount() {
        return usageInfos.size();
    }

    @Override
    public RemoteViews createItemView(int position) {
        // A fresh item view is built for each position. item must be set before onItemSet, because
        // onItemSet reads it.
        CardUsageStatsItemView itemView = new CardUsageStatsItemView(context, widget);
        itemView.item = usageInfos.get(position);
        itemView.onItemSet();
        return itemView;
    }
}
