/*
 * Hosts the app usage ranking widget: a list backed by CardUsageStatsFactory, an empty view, a
 * logo and a refresh button. onLoadData wires the list adapter, the item click template, and click
 * targets for the root view and the refresh button. onInitAdapter binds the empty view, and
 * onInitView applies the style. A refresh tap first checks usage access permission, then either
 * refreshes the widget or requests the permission. onConfigure notifies AppWidgetManager that the
 * list data changed.
 */
package com.example.raccoon.dialogwidget.widget.cardusagestats;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.UsageStatsUtil;
import unnamed.WidgetType;

public class CardUsageStatsView extends BaseCollectionWidget {
    public CardUsageStatsView(Context context, AppWidget widget) {
        super(context, R.layout.widget_card_usage_stats, widget);
    }

    @Override
    public void onBindItem(Intent templateExtraIntent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
        FrameWorkWidget.showToast(context, "正在重新计算各 APP 使用时间");
    }

    @Override
    public void onLoadData() {
        // Rows come from CardUsageStatsFactory. The template set on the same list id is the base
        // intent for every row click.
        setRemoteAdapterFor(R.id.lvAppOverview, new Intent(), CardUsageStatsFactory.class);
        setItemClickTemplate(R.id.lvAppOverview, new Intent());
        setClickIntent(context, R.id.rootView, new Intent());
        // 重新计算
        setClickIntent(context, R.id.ivRefresh, new Intent());
    }

    @Override
    public void onInitAdapter() {
        // The empty view shows while the factory reports zero items, e.g. when none of the picked
        // apps is installed.
        setEmptyView(R.id.lvAppOverview, R.id.emptyView);
    }

    @Override
    public void onInitView() {
        WidgetStyle ws = widget.getWidgetStyle();
        setPhotoBackground(ws.getImgBgPath(), ws.getRoundRadius());
        showSelectedSlot(ws.getBubbleColor(), ws.getRoundRadius());

        setTextColorSafe(R.id.tvEmptyView, ws.getFontColor());
        // Both icons are tinted with the font color so they match the text.
        setDrawableBitmap(context, R.id.ivAppLogo, R.drawable.clock_icon, ws.getFontColor());
        setDrawableBitmap(context, R.id.ivRefresh, R.drawable.refresh, ws.getFontColor());

        // 正方小部件
        if (ws.getShape() != 0) {
            setSquarePadding(R.id.rootView, ws.getShapeGravity());
        } else {
            setViewPadding(R.id.rootView, 0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int btnId, @Nullable Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int btnId, @Nullable Intent intent) {
        if (btnId == R.id.ivRefresh) {
            // Without usage access, the tap only requests the permission and shows a hint, with no
            // refresh. With access, the widget is refreshed.
            if (UsageStatsUtil.hasPermission(context)) {
                FrameWorkWidget.refreshWidget(context, widget);
                FrameWorkWidget.showToast(context, "正在重新计算各 APP 使用时间");
            } else {
                UsageStatsUtil.requestPermission(context);
                FrameWorkWidget.showToast(context, "请授权会话微件【APP 使用情况访问】权限");
            }
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        // Notifying on the list id for this widget id makes the host ask the factory for its rows
        // again.
        awm.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvAppOverview);
    }
}
