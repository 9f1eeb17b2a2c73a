/*
 * Builds the calendar widget's frame and handles its navigation. onInitView draws the header from
 * the widget's style and feature: weekday labels, total to-do count, year / month and tinted
 * icons. onLoadData wires the buttons and binds the month grid to CalendarCardService, whose
 * factory builds the day cells. Button taps arrive in onChildClickEvent, which changes the stored
 * year and month, persists the feature and refreshes the widget so the grid is rebuilt; onIntent
 * and onBindItem reset it to the current month the same way.
 */
package com.example.raccoon.dialogwidget.widget.calendar;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.calendar.activity.CalendarAllTodoActivity;
import com.example.raccoon.dialogwidget.widget.calendar.activity.CalendarTodoActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Calendar;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CalendarView extends BaseCollectionWidget {
    /**
     * Eight labels that start and end with Sunday, read at firstDay + column: a first weekday of 0
     * gives Sunday to Saturday, and 1 gives Monday to Sunday.
     */
    public static String[] weekDayLabels={"日","一","二","三","四","五","六","日"};
    public static int[] dayViewIds={R.id.primary_text_64_170_99_3_sp_1,R.id.primary_text_64_170_99_3_sp_2
    ,R.id.primary_text_64_170_99_3_sp_3,R.id.primary_text_64_170_99_3_sp_4,
    R.id.primary_text_64_170_99_3_sp_5,R.id.primary_text_64_170_99_3_sp_6,
    R.id.primary_text_64_170_99_3_sp_7};

    public CalendarView(Context context, AppWidget widget) {
        super(context, R.layout.widget_calendar, widget);
    }

    @Override
    public void onInitView(){
        WidgetStyle widgetStyle=widget.getWidgetStyle();
        WidgetFeature widgetFeature=widget.getWidgetFeature();

        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());

        for(int n=0;n<7;n++){
            // Requires getCalendarFirstDay() to be 0 or 1: with 1 the last column reads index 7,
            // and any larger value runs past the array.
            setTextOrDefault(dayViewIds[n],weekDayLabels[widgetFeature.getCalendarFirstDay()+n],"");
            setTextColorSafe(dayViewIds[n],widgetStyle.getFontColor());
        }

        // Counts every to-do under this widget's id, whatever month is shown.
        long todoCount = LitePal.where("guid = ?", widget.getWidgetFeature().getTodoId()).count(ToDoItem.class);
        setTextViewText(R.id.widget_calendar_todo_tv,String.format("%d 待办",todoCount));
        // Shows year / (month + 1), so a stored month 0 displays as 1.
        setTextViewText(R.id.widget_calendar_selected_tv,
                String.format(Locale.getDefault(),"%d / %d",
                        widgetFeature.getCalendarYear(),widgetFeature.getCalendarMonth()+1));
        setTextColorSafe(R.id.widget_calendar_selected_tv,widgetStyle.getFontColor());
        setTextColorSafe(R.id.widget_calendar_todo_tv,widgetStyle.getFontColor());

        setDrawableBitmap(context, R.id.widget_calendar_menu_iv, R.drawable.ic_calendar_menu, widgetStyle.getFontColor());
        setDrawableBitmap(context, R.id.widget_calendar_right_iv, R.drawable.ic_calendar_right, widgetStyle.getFontColor());
        setDrawableBitmap(context, R.id.widget_calendar_left_iv, R.drawable.ic_calendar_left, widgetStyle.getFontColor());

        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());

        // A non-zero shape pads the root by the shape gravity; shape 0 sets all padding to zero.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.widget_calendar_item_root, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_calendar_item_root, 0, 0, 0, 0);
        }
    }

    @Override
    public void onInitAdapter() {
        setClickIntent(context, R.id.widget_calendar_add_todo_iv, new Intent());
        setEmptyView(R.id.widget_calendar_month_view, R.id.widget_calendar_empty_tv);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.widget_calendar_left_iv, new Intent());
        setClickIntent(context, R.id.widget_calendar_right_iv, new Intent());
        setClickIntent(context, R.id.widget_calendar_selected_tv, new Intent());
        setClickIntent(context, R.id.widget_calendar_item_root,new Intent());
        // 跳转到待办列表
        setClickIntent(context,R.id.widget_calendar_todo_tv,new Intent());

        setItemClickTemplate(R.id.widget_calendar_month_view,new Intent());

        Intent intent=new Intent(context,CalendarCardService.class);
        // Each grid refresh goes through CalendarCardService, which creates a CalendarFactory to
        // supply the cells.
        setRemoteAdapter(R.id.widget_calendar_month_view,intent);
    }

    @Override
    public void onIntent(Intent intent) {
        // Snaps back to the current month, writes it to the stored feature, then refreshes; the
        // factory reads these fields on its next data-set change.
        Calendar nowCalendar = Calendar.getInstance();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        widgetFeature.setCalendarYear(nowCalendar.get(Calendar.YEAR));
        widgetFeature.setCalendarMonth(nowCalendar.get(Calendar.MONTH));
        widgetFeature.update(widgetFeature.getId());
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // The day is pinned to 10 before any field is read, so when today is the 31st, setting a
        // shorter month cannot roll into the next one. add then moves exactly one month: month 11
        // plus one becomes month 0 of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, widgetFeature.getCalendarYear());
        calendar.set(Calendar.MONTH, widgetFeature.getCalendarMonth());
        calendar.set(Calendar.DATE, 10);
        switch (viewId) {
            case R.id.widget_calendar_right_iv:
                // 下一月份
                calendar.add(Calendar.MONTH, 1);
                widgetFeature.setCalendarYear(calendar.get(Calendar.YEAR));
                widgetFeature.setCalendarMonth(calendar.get(Calendar.MONTH));
                break;
            case R.id.widget_calendar_left_iv:
                // 上一月份
                calendar.add(Calendar.MONTH, -1);
                widgetFeature.setCalendarYear(calendar.get(Calendar.YEAR));
                widgetFeature.setCalendarMonth(calendar.get(Calendar.MONTH));
                break;
            case R.id.widget_calendar_selected_tv:
                // 返回到本月
                Calendar resetCalendar = Calendar.getInstance();
                widgetFeature.setCalendarYear(resetCalendar.get(Calendar.YEAR));
                widgetFeature.setCalendarMonth(resetCalendar.get(Calendar.MONTH));
                FrameWorkWidget.showToast(context, "已定位到当前月份");
                break;
            case R.id.widget_calendar_todo_tv:
                // Opens the all-to-do screen, and because this case breaks rather than returns,
                // the feature is still saved and the widget refreshed.
                intent.setClassName(context,CalendarAllTodoActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.widget_calendar_add_todo_iv:
                // 添加今天的待办：打开今天的待办列表（时间为当天零点，与日期格子一致）
                Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 0, 0, 0);
                today.set(Calendar.MILLISECOND, 0);
                intent.putExtra("CALENDAR_DAY_INTENT", today.getTimeInMillis());
                intent.setClassName(this.context, CalendarTodoActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                // Returns early: adding a to-do leaves the shown month untouched, so nothing is
                // saved or refreshed.
                return;
            default:
                break;
        }
        // Reached by every case except add-to-do, unknown view ids included, so each such tap
        // persists the feature and redraws the widget.
        widgetFeature.update(widgetFeature.getId());
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onConfigure() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Asks the launcher to rerun the grid factory's onDataSetChanged, rebuilding the cells and
        // to-do counts without resetting the month.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.widget_calendar_month_view);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // Same reset as onIntent: the current year and 0-based month are saved, then the widget is
        // refreshed.
        Calendar nowCalendar = Calendar.getInstance();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        widgetFeature.setCalendarYear(nowCalendar.get(Calendar.YEAR));
        widgetFeature.setCalendarMonth(nowCalendar.get(Calendar.MONTH));
        widgetFeature.update(widgetFeature.getId());
        FrameWorkWidget.refresh(context, widget);
    }
}
