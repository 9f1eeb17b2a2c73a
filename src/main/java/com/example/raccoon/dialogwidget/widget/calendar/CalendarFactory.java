/*
 * Supplies the cells of the month grid. On each data-set change it rebuilds a list of CalendarItem
 * entries from the widget's stored year, month and first weekday, and each getViewAt call wraps
 * one entry in a new CalendarItemView. Each real day carries its day number, lunar text, start
 * time and the number of to-dos stored for it, while padding slots become blank, inactive items.
 */
package com.example.raccoon.dialogwidget.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.CalendarDay;
import unnamed.ClipboardUtil;

public class CalendarFactory extends BaseRemoteViewsFactory {
    public List<CalendarItem> calendarItems = new ArrayList<>();

    public CalendarFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onDataSetChanged() {
        // Replaces the whole list, so getCount and getViewAt reflect the feature values read at
        // this moment; a month change shows only after this runs again.
        calendarItems = buildCalendarItems(widget.getWidgetFeature());
    }

    @Override
    public int getCount() {
        return calendarItems.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        CalendarItemView calendarItemView = new CalendarItemView(context,widget);
        calendarItemView.item=calendarItems.get(position);
        calendarItemView.onItemSet();
        return calendarItemView;
    }

    //填充所在月份的日期，每个日期对应的待办数量，农历
    public static List<CalendarItem> buildCalendarItems(WidgetFeature widgetFeature) {
        List<CalendarItem> calendarItems = new ArrayList<>();
        int calendarYear = widgetFeature.getCalendarYear();
        int calendarMonth = widgetFeature.getCalendarMonth();
        ClipboardUtil calendarUtil = new ClipboardUtil();
        // The stored month is 0-based as in java.util.Calendar, hence the +1: a stored 4 asks for
        // the fifth month.
        List<CalendarDay> calendarDays = calendarUtil.buildMonthDays(calendarYear, calendarMonth + 1, widgetFeature.getCalendarFirstDay());

        for (int i = 0; i < calendarDays.size(); i++) {
            CalendarItem calendarItem;
            CalendarDay calendarDay = calendarDays.get(i);

            if (calendarDay != null) {
                long dayTime = calendarDay.calendar.getTime().getTime();
                // Counts only to-dos whose stored time equals this cell's millisecond value
                // exactly, so a to-do saved at any other moment of the day is not counted.
                long todoCount = LitePal.where("guid = ? and calendartime = ?",
                        widgetFeature.getTodoId(), dayTime+"").count(ToDoItem.class);
                String lunarText = calendarUtil.lunarText(calendarDay.year, calendarDay.month, calendarDay.day);
                calendarItem = new CalendarItem(calendarDay.day +"", lunarText, dayTime, (int) todoCount, true);
            } else {
                // A null day is a padding slot: empty text, time 0 and isCurrentMonth false, so
                // the cell gets no highlight and no click data.
                calendarItem = new CalendarItem("", "", 0, 0, false);
            }
            calendarItems.add(calendarItem);
        }
        return calendarItems;
    }
}
