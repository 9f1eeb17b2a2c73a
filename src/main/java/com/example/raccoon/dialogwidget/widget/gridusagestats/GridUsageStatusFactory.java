/*
 * Supplies the rows of the usage-stats collection widget. reloadItems calls loadAppUsage, which
 * picks installed apps by the style's category setting and narrows them to this widget's saved
 * apps if there are any. It then passes them to buildUsageList, which pairs each app with its
 * usage time, label and icon, sorts the entries and puts a total row at the front. createItemView
 * wraps the entry at each position in a GridUsageStatusItemView.
 */
package com.example.raccoon.dialogwidget.widget.gridusagestats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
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
import unnamed.DrawableUtil;
import unnamed.IconCache;
import unnamed.InstalledAppQuery;
import unnamed.UsageStatsHelper;

public class GridUsageStatusFactory extends BaseRemoteViewsFactory {

    /**
     * Replaced as a whole by reloadItems. createItemView and getItemCount read it by position.
     */
    public List<AppUsageInfo> usages = new ArrayList<>();

    public GridUsageStatusFactory(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Builds the sorted usage entries for the given apps, with a total entry first.
     */
    public static List<AppUsageInfo> buildUsageList(Context context, AppWidget widget, List<ResolveInfo> apps) {
        // A LinkedList keeps the later front insertion of the total row cheap.
        final List<AppUsageInfo> usages = new LinkedList<>();
        final List<UsageStatsHelper.UsageEntry> entries = UsageStatsHelper.getUsageEntries(context, apps);
        final String settingSource = widget.getWidgetStyle().getIconPkgName();
        // Icons come from the source named by the style's icon package setting and are keyed by
        // package name.
        final Map<String, IconCache.IconEntry> iconMap = new IconCache(context).loadIcons(settingSource, apps);
        // This is the sum of all app times. For example, 10 min + 5 min gives a total row of 15
        // min.
        long totalTime = 0;
        for (ResolveInfo resolveInfo : apps) {
            final ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;
            // Fetch usage info
            final String pkg = appInfo.packageName;
            UsageStatsHelper.UsageEntry entry = UsageStatsHelper.getEntry(entries, pkg);
            // An app without usage data counts as 0 ms, both in its own row and in the total.
            if (entry == null) {
                // No usage information, set usage time to 0
                entry = new UsageStatsHelper.UsageEntry(0L, "", "");
            }
            totalTime += entry.time;
            // Add app to list
            IconCache.IconEntry iEntry = iconMap.get(pkg);
            final String name = InstalledAppQuery.getAppLabel(context, pkg);
            usages.add(new AppUsageInfo(name, pkg, iEntry.getBitmap(), entry.time));
        }
        // Sort
        Collections.sort(usages);
        // Add sum item
        Bitmap chartBitmap = null;
        Drawable drawable = DrawableUtil.getDrawable(context, R.drawable.all_usage);
        // If the chart drawable is missing, the total row gets a null bitmap; otherwise the
        // drawable is drawn at its intrinsic size into a new bitmap.
        if (drawable != null) {
            chartBitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(chartBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // The entries above are ordered by AppUsageInfo's own compareTo, and the total, whose
        // package is empty, is inserted afterwards so it always stays at position 0.
        usages.add(0, new AppUsageInfo("使用总计", "", chartBitmap, totalTime));
        return usages;
    }

    /**
     * Loads the usage data for the apps chosen for this widget.
     */
    public static List<AppUsageInfo> loadAppUsage(Context context, AppWidget widget) {
        List<ResolveInfo> apps;
        switch (widget.getWidgetStyle().getAppListShowType()) {
            // Any value other than 1 or 2 falls through to case 0 and loads all apps.
            default:
            case 0:
                //全部 APP
                apps = InstalledAppQuery.getAllApps(context);
                break;
            case 1:
                //第三方 APP
                apps = InstalledAppQuery.getUserApps(context);
                break;
            case 2:
                //系统 APP
                apps = InstalledAppQuery.getSystemApps(context);
        }
        //选择 APP
        PickApps pickApps = LitePal.where("appWidgetId = ?", "" + widget.getAppWidgetId()).findFirst(PickApps.class);
        if (pickApps != null && !TextUtils.isEmpty(pickApps.getAppList())) {
            List<ResolveInfo> selected = new ArrayList<>();
            // Saved packages are joined with '&' and the set drops duplicates. The result keeps
            // the category query's order rather than the saved order, and saved packages outside
            // the chosen category are left out.
            Set<String> packages = new HashSet<>(Arrays.asList(pickApps.getAppList().split("&")));
            for (ResolveInfo ri : apps) {
                if (packages.contains(ri.activityInfo.packageName)) {
                    selected.add(ri);
                }
            }
            apps = selected;
        }
        return buildUsageList(context, widget, apps);
    }

    @Override
    public RemoteViews createItemView(int position) {
        GridUsageStatusItemView view = new GridUsageStatusItemView(context, widget);
        view.item = usages.get(position);
        view.onItemSet();
        return view;
    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    @Override
    public void reloadItems() {
        usages = loadAppUsage(context, widget);
    }
}
