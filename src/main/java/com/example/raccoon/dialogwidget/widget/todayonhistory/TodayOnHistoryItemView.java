/*
 * Renders one history record as a list row and handles taps on it. onItemSet fills in the date and
 * title and colours both with the font colour. It tints the two dividers with the notification
 * icon colour, falling back to WidgetRemoteViews.defaultColor. A tap on the row opens the design
 * activity. A child click starts HistoryDataService only when TodayOnHistoryView reports stale
 * data, and otherwise shows a toast.
 */
package com.example.raccoon.dialogwidget.widget.todayonhistory;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.todayonhistory.datasource.HistoryDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseItemWidget;
import unnamed.WidgetRemoteViews;

public class TodayOnHistoryItemView extends BaseItemWidget<TodayOnHistory> {
    public TodayOnHistoryItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_todayonhistory_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        // Breaking after 年 puts the year on its own line, for example "1949年10月1日" becomes "1949年"
        // over "10月1日".
        setTextViewText(R.id.date, item.getDate().replace("年", "年\n"));
        setTextViewText(R.id.title, item.getTitle());
        setTextColorSafe(R.id.date, style.getFontColor());
        setTextColorSafe(R.id.title, style.getFontColor());
        String iconColor = getColorString(style.getNotificationIconColor(),WidgetRemoteViews.defaultColor);
        setColorAndAlpha(R.id.vh_divider_left_top,iconColor);
        setColorAndAlpha(R.id.vh_divider_top_right,iconColor);
        // The frame gets an empty fill intent so that the row reports clicks.
        setItemClickIntent(R.id.frame,new Intent());
    }

    @Override
    public void onItemClick(int position, Intent fillIntent) {
        launchDesignActivity(context,widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent fillIntent) {
        // A throwaway TodayOnHistoryView is built only to reuse its database staleness check.
        if (new TodayOnHistoryView(context,widget).isDataStale()) {
            DataSourceService.startDataSource(context, HistoryDataService.class, widget, true);
        } else {
            FrameWorkWidget.showToast(context, "今日的「历史上的今天」数据已经获取");
        }
    }
}
