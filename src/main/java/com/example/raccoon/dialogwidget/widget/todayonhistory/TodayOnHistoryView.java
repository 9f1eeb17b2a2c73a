/*
 * Builds the Today-in-History collection widget and decides when to fetch fresh data. onInitView
 * sets the background and selection styling. onLoadData binds the list to TodayOnHistoryService
 * and makes the refresh view clickable. onInitAdapter fills a fallback prompt that the host shows
 * while the list has no rows. Child clicks, binds and incoming intents all call isDataStale and
 * start HistoryDataService when it returns true; onConfigure asks the host to reload the list
 * data.
 */
package com.example.raccoon.dialogwidget.widget.todayonhistory;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.todayonhistory.datasource.HistoryDataService;

import java.util.Date;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

public class TodayOnHistoryView extends BaseCollectionWidget {
    public TodayOnHistoryView(Context context, AppWidget widget) {
        super(context, R.layout.widget_todayonhistory_layout, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
    }

    @Override
    public void onLoadData() {
        setItemClickTemplate(R.id.history_list, new Intent());
        setRemoteAdapter(R.id.history_list, new Intent(context, TodayOnHistoryService.class));
        // The refresh view is also the list's empty view, set in onInitAdapter, so this click
        // intent is what lets the "tap to refresh" prompt respond.
        setClickIntent(context, R.id.refresh, new Intent());
    }

    @Override
    public void onInitAdapter() {
        WidgetStyle style = widget.getWidgetStyle();

        setImageViewResource(R.id.empty_view_img,R.drawable.web_error);
        setTextColorSafe(R.id.title, style.getFontColor());
        setTextColorSafe(R.id.date, style.getFontColor());
        setTextViewText(R.id.title, "点击刷新，尝试获取数据");
        setTextViewText(R.id.date, "提示");
        String iconColor = getColorString(style.getNotificationIconColor(),WidgetRemoteViews.defaultColor);
        setColorAndAlpha(R.id.vh_divider_left_top,iconColor);
        setColorAndAlpha(R.id.vh_divider_top_right,iconColor);
        // With no rows, the host shows the refresh view instead of the list, so the icon and text
        // set above appear when no data has been stored yet or the last fetch cleared it.
        setEmptyView(R.id.history_list, R.id.refresh);

    }

    @Override
    public void onItemClickEvent(int viewId, Intent fillIntent) {
        // Item clicks never fetch; they only refresh the collection.
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent fillIntent) {
        // A tap on the refresh prompt fetches only when the data is stale; if today's data is
        // already stored, the tap does nothing here.
        if (isDataStale()) {
            DataSourceService.startDataSource(context, HistoryDataService.class, widget, true);
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        //数据集有更改时需要调用notifyAppWidgetViewDataChanged()方法，这会直接调用onDataSetChanged
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.history_list);
    }

    @Override
    public void onBindItem(Intent fillIntent, WidgetType type) {
        if (isDataStale()) {
            // Passes false here, while the child click and intent paths pass true.
            DataSourceService.startDataSource(context, HistoryDataService.class, widget, false);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        if (isDataStale()) {
            DataSourceService.startDataSource(context, HistoryDataService.class, widget, true);
        }
    }

    //没有数据，或数据不是今天获取的
    public boolean isDataStale() {
        // An empty table counts as stale, so the first callback that checks after the table
        // empties starts a fetch.
        if (LitePal.count(TodayOnHistory.class) == 0) {
            return true;
        } else {
            // findFirst takes LitePal's first row, not the newest by createTime;
            // HistoryDataService clears the table before saving a batch. Example: a row created at
            // 23:59 yesterday makes isToday false, so the data is stale.
            Date createTime = LitePal.findFirst(TodayOnHistory.class).getCreateTime();
            return !DateUtils.isToday(createTime.getTime());
        }
    }
}
