/*
 * Renders one row of the usage-stats collection and routes its clicks. onItemSet applies the
 * style's colors, the icon, the app name and the formatted usage time, and tags the row's parent
 * view with the entry's package name. onItemChildClick reads that package back to open
 * DrawboardActivity. A tap on the root either redraws the widget or requests usage access.
 */
package com.example.raccoon.dialogwidget.widget.gridusagestats;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseItemWidget;
import unnamed.UsageStatsUtil;

public class GridUsageStatusItemView extends BaseItemWidget<AppUsageInfo> {

    public GridUsageStatusItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_usage_stats_slot);
    }

    @Override
    public void onItemSet() {
        final WidgetStyle style = widget.getWidgetStyle();
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setTextColorSafe(R.id.item_app_name, style.getFontColor());
        setTextColorSafe(R.id.item_usage_time, style.getFontColor());
        // The total row's bitmap can be null when its drawable was not found; the launcher icon
        // resource is passed alongside it.
        setBitmapOrResource(context, R.id.item_image, item.getBitmap(), R.mipmap.ic_launcher);
        setTextViewText(R.id.item_app_name, item.getAppName());
        // A time of -1 marks missing data and shows the placeholder text "(no data)" instead of a
        // duration.
        if (item.getTime() != -1) {
            setTextViewText(R.id.item_usage_time, UsageStatsUtil.formatDuration(item.getTime()));
        } else {
            setTextViewText(R.id.item_usage_time, "(无数据)");
        }
        //点击事件
        Intent data = new Intent();
        // The total row carries an empty package name here.
        data.putExtra("packageName", item.getPkg());
        setItemChildClickIntent(R.id.item_parent, data);
        setItemChildClickIntent(R.id.widget_root, new Intent());
    }

    @Override
    public void onItemClick(int viewID, Intent data) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewID, Intent data) {
        switch (viewID) {
            case R.id.item_parent:
                // Opens DrawboardActivity for the package stored by onItemSet under "packageName".
                DrawboardActivity.startWithPackage(context, data.getStringExtra("packageName"));
                break;
            case R.id.widget_root:
                // Reload usage stats if access is granted, otherwise request it
                if (UsageStatsUtil.hasUsageAccess(context)) {
                    FrameWorkWidget.updateWidget(context, widget);
                    FrameWorkWidget.showToast(context, "正在重新计算各 APP 使用时间");
                } else {
                    UsageStatsUtil.requestUsageAccess(context);
                    FrameWorkWidget.showToast(context, "请授权会话微件【APP 使用情况访问】权限");
                }
                break;
        }
    }
}
