/*
 * Hosts the Baidu hot-search card: a styled frame, a list backed by CardBaiduHotFactory, and a
 * refresh icon. Fetching is handed to BaiduHotDataService, which caches the list; onConfigure then
 * asks AppWidgetManager to re-query the list so the factory reloads that cache. Binding starts a
 * fetch with the last argument false, while the refresh icon and onIntent start one with it true.
 */
package com.example.raccoon.dialogwidget.widget.cardbaiduhot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.datasource.BaiduHotDataService;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CardBaiduHotView extends BaseCollectionWidget {

    public CardBaiduHotView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_baidu_hot, appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setTextColorSafe(R.id.title_text, style.getFontColor());
        setIconWithColor(R.id.cardbaiduhotRefresh,R.drawable.symbol_refresh_24,style.getFontColor());
        // A non-zero shape gets square padding placed by the shape gravity; shape 0 sets every
        // side's padding to zero.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.parent_layout, style.getShapeGravity());
        } else {
            setViewPadding(R.id.parent_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onLoadData() {
        setRemoteAdapterFor(R.id.cardbaiduhotList, new Intent(), CardBaiduHotFactory.class);
        setItemClickTemplate(R.id.cardbaiduhotList, new Intent());
        // Both the root and the refresh icon get click intents, but onChildClickEvent handles only
        // the refresh id, so root taps start nothing there.
        setClickIntent(context, R.id.parent_layout, new Intent());
        setClickIntent(context, R.id.cardbaiduhotRefresh, new Intent());
    }

    @Override
    public void onInitAdapter() {
        // The empty view stands in while the factory reports zero rows, for example before any
        // fetch has cached data.
        setEmptyView(R.id.cardbaiduhotList, R.id.empty_view);
    }

    @Override
    public void onConfigure() {
        // This triggers the factory's onDataSetChanged for this widget id, which rereads the
        // cached list.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.cardbaiduhotList);
    }

    @Override
    public void onBindItem(Intent appIntent, WidgetType widgetType) {
        DataSourceService.startDataSource(context, BaiduHotDataService.class, widget, false);

    }

    @Override
    public void onItemClickEvent(int clickViewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int clickViewId, Intent intent) {
        if (clickViewId == R.id.cardbaiduhotRefresh) {
            DataSourceService.startDataSource(context, BaiduHotDataService.class, widget, true);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, BaiduHotDataService.class, widget, true);
    }
}
