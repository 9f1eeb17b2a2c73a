/*
 * Hosts the hot search list widget: a list backed by CardWeiboHotFactory, an empty view, a title
 * and a refresh button. Data is fetched by WeiboHotDataService, started through DataSourceService.
 * onBindItem starts it with false, while onIntent and the refresh button start it with true.
 * onLoadData wires the adapter and the click targets, and onInitView applies the style.
 * onConfigure notifies AppWidgetManager that the list data changed.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardweibohot.datasource.WeiboHotDataService;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CardWeiboHotView extends BaseCollectionWidget {

    public CardWeiboHotView(Context context, AppWidget widget) {
        super(context, R.layout.widget_card_weibohot, widget);
    }

    @Override
    public void onBindItem(Intent templateExtraIntent, WidgetType type) {
        DataSourceService.startDataSource(context, WeiboHotDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, WeiboHotDataService.class, widget, true);
    }

    @Override
    public void onLoadData() {
        // Rows come from CardWeiboHotFactory. The template set on the same list id is the base
        // intent for every row click.
        setRemoteAdapterFor(R.id.lvHotItems, new Intent(), CardWeiboHotFactory.class);
        setItemClickTemplate(R.id.lvHotItems, new Intent());
        setClickIntent(context, R.id.rootView, new Intent());
        // 刷新
        setClickIntent(context, R.id.ivRefresh, new Intent());
    }

    @Override
    public void onInitAdapter() {
        // The empty view shows while the factory has no items, such as before any hot list is
        // cached.
        setEmptyView(R.id.lvHotItems, R.id.emptyView);
    }

    @Override
    public void onInitView() {
        WidgetStyle ws = widget.getWidgetStyle();
        setPhotoBackground(ws.getImgBgPath(), ws.getRoundRadius());
        showSelectedSlot(ws.getBubbleColor(), ws.getRoundRadius());


        setTextColorSafe(R.id.tvHotTitle, ws.getFontColor());
        // The refresh icon is tinted with the font color to match the title.
        setIconWithColor(R.id.ivRefresh, R.drawable.refresh, ws.getFontColor());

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
        // Only the refresh button starts a fetch, and other child clicks are ignored.
        if (btnId == R.id.ivRefresh) {
            DataSourceService.startDataSource(context, WeiboHotDataService.class, widget, true);
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        // Signals that the lvHotItems data changed for this widget id, so the host asks the
        // factory for its rows again.
        awm.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvHotItems);
    }
}
