/*
 * Supplies the rows of the app box collection widget. On reloadItems it picks installed apps by
 * the style's list type, narrows and orders them by the PickApps record for this widget id, and
 * turns each app's icon into a Bitmap with Glide. createItemView then wraps each AppBoxItem in an
 * AppBoxItemView. The items field is replaced as a whole on each reload and is read by
 * getItemCount and createItemView.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.DensityUtils;
import unnamed.IconCache;
import unnamed.InstalledAppQuery;

public class AppBoxFactory extends BaseRemoteViewsFactory {

    /**
     * The list is replaced rather than changed in place, and createItemView positions must stay
     * below its size.
     */
    public List<AppBoxItem> items = new ArrayList<>();

    public AppBoxFactory(Context context, Intent intent) {
        super(context, intent);
    }

    public static List<AppBoxItem> buildAppBoxItems(Context context, AppWidget appWidget, List<ResolveInfo> list) {
        LinkedList<AppBoxItem> appBoxItems = new LinkedList<>();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        // The cell is a 48dp base, and the style's icon-size value is padding applied on both
        // sides. For example, a 96 px base with padding that converts to 16 px gives 96 - 32 = 64
        // px icons.
        int iconSize = DensityUtils.dpToPx(context, 48);
        boolean isShowAppLabel = widgetStyle.isAppBoxShowTitle();
        int iconTotalPadding = DensityUtils.dpToPx(context, widgetStyle.getAppBoxIconSize()) * 2;
        int itemIconSize = iconSize - iconTotalPadding;
        String pkgName = widgetStyle.getIconPkgName();
        IconCache iconCache = new IconCache(context);
        // Icons for the whole list are loaded in one call from the icon source named in the style,
        // and keyed by package name.
        Map<String, IconCache.IconEntry> icons = iconCache.loadIcons(pkgName, list);
        for (ResolveInfo resolveInfo : list) {
            String pkg = resolveInfo.activityInfo.applicationInfo.packageName;
            IconCache.IconEntry iconEntry = icons.get(pkg);
            String appLabel = InstalledAppQuery.getAppLabel(context, pkg);

            try {
                // submit().get() blocks the calling thread until Glide has decoded and scaled the
                // bitmap.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .load(iconEntry.getModel())
                        .override(itemIconSize, itemIconSize)
                        .fitCenter()
                        .submit()
                        .get();
                AppBoxItem item = new AppBoxItem(appLabel, pkg, bitmap, isShowAppLabel);
                appBoxItems.add(item);
            } catch (ExecutionException | InterruptedException e) {
                // An app whose load fails or is interrupted is skipped, so the result can be
                // shorter than the input list.
                e.printStackTrace();
            }
        }
        return appBoxItems;
    }

    public static List<AppBoxItem> queryAppBoxItems(Context context, AppWidget appWidget) {
        List<ResolveInfo> list = null;
        int appListShowType = appWidget.getWidgetStyle().getAppListShowType();
        // Type 1 selects system apps and type 2 selects user apps. Any other value, including 0,
        // falls through to all apps.
        switch (appListShowType) {
                default:
                    list = InstalledAppQuery.queryAllApps(context);
                    break;
                case 1:
                    list = InstalledAppQuery.querySystemApps(context);
                    break;
                case 2:
                    list = InstalledAppQuery.queryUserApps(context);
        }

        // The PickApps row is looked up by widget id as a string. If there is no row or its list
        // is empty, every queried app is kept in query order.
        PickApps pickApps = LitePal.where("appWidgetId = ?", appWidget.getAppWidgetId() + "").findFirst(PickApps.class);
        if (pickApps != null && !TextUtils.isEmpty(pickApps.getAppList())) {
            List<ResolveInfo> all_pick_apps = list;
            list = new ArrayList<>();
            // The saved selection is package names joined by "&", for example "c.d&a.b".
            List<String> list_package_name = new ArrayList<>(Arrays.asList(pickApps.getAppList().split("&")));
            for (ResolveInfo resolveInfo : all_pick_apps) {
                String pac_name = resolveInfo.activityInfo.packageName;
                // Apps are matched by activityInfo.packageName. A saved package that the query did
                // not return simply yields no entry.
                if (list_package_name.contains(pac_name)) {
                    list.add(resolveInfo);
                }
            }
            // 按用户选择时保存的顺序排列
            Collections.sort(list, new Comparator<ResolveInfo>() {
                @Override
                public int compare(ResolveInfo lhs, ResolveInfo rhs) {
                    String pac_l = lhs.activityInfo.packageName;
                    int index_l = list_package_name.indexOf(pac_l);
                    if (index_l == -1) index_l = Integer.MAX_VALUE;
                    String pac_r = rhs.activityInfo.packageName;
                    int index_r = list_package_name.indexOf(pac_r);
                    if (index_r == -1) index_r = Integer.MAX_VALUE;
                    // Entries sort by their position in the saved string. With "c.d&a.b", c.d gets
                    // index 0 and a.b gets index 1, so c.d comes first. After the filter above
                    // every entry is in the saved list, so indexOf never gives -1 here.
                    return index_l - index_r;
                }
            });
        }

        return buildAppBoxItems(context, appWidget, list);
    }

    @Override
    public RemoteViews createItemView(int position) {
        // A new item view is built on each call, and item must be assigned before onItemSet
        // because onItemSet reads it.
        AppBoxItemView itemView = new AppBoxItemView(context, this.widget);
        itemView.item = items.get(position);
        itemView.onItemSet();
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void reloadItems() {
        // Each reload runs the package query, the database lookup and the Glide loads again.
        items = queryAppBoxItems(context, widget);
    }
}
