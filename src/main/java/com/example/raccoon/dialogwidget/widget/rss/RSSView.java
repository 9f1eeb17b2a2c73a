/*
 * Hosts the RSS list: it styles the frame and links the ListView to RSSService and its factory.
 * The empty view appears when no rows load. onConfigure notifies the list so the factory reloads.
 * Binding starts RSSDataService quietly. An intent or a tap on the empty view starts it with a
 * "updating" message, and the service refreshes the widget when it stores new rows.
 */
package com.example.raccoon.dialogwidget.widget.rss;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.rss.datasource.RSSDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * 列表·RSS订阅: the list twin of RSSCardView. Rows come from RSSService/RSSFactory; the empty
 * view fetches the feeds again.
 */
public class RSSView extends BaseCollectionWidget {

    public RSSView(Context context, AppWidget widget) {
        super(context, R.layout.widget_rss_layout, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setTextColorSafe(R.id.rss_empty, style.getFontColor());
        // A non-zero shape pads to a square placed by the shape gravity; otherwise all padding is
        // set to zero.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.rss_layout, style.getShapeGravity());
        } else {
            setViewPadding(R.id.rss_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onInitAdapter() {
        setEmptyView(R.id.listView, R.id.rss_empty);
    }

    @Override
    public void onLoadData() {
        setItemClickTemplate(R.id.listView, new Intent());
        // Binds the list to RSSService, which builds an RSSFactory per request.
        setRemoteAdapter(R.id.listView, new Intent(context, RSSService.class));
        setClickIntent(context, R.id.rss_empty, new Intent());
    }

    @Override
    public void onConfigure() {
        // Makes the launcher reload the list through the factory.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.listView);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // The last argument is false here and true in the two user-started refreshes below.
        DataSourceService.startDataSource(context, RSSDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.showMessage(context, "正在更新数据...");
        DataSourceService.startDataSource(context, RSSDataService.class, widget, true);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        // Only the empty view triggers a fetch; row taps go to RSSItemView.
        if (viewId == R.id.rss_empty) {
            FrameWorkWidget.showMessage(context, "正在更新数据...");
            DataSourceService.startDataSource(context, RSSDataService.class, widget, true);
        }
    }
}
