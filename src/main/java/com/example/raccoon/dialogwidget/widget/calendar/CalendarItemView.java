/*
 * Renders one day cell of the month grid from a CalendarItem and routes its clicks. onItemSet must
 * run after item is assigned. It applies the style's font colour and lunar visibility, a highlight
 * for today and a to-do marker, and for real days only a fill-in intent carrying the day's time. A
 * tap either opens the design screen with the widget or opens the to-do screen for that day,
 * depending on which callback the base widget invokes.
 */
package com.example.raccoon.dialogwidget.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.calendar.activity.CalendarTodoActivity;

import unnamed.ActivityRegistry;
import unnamed.BaseItemWidget;
import unnamed.Utils;
import unnamed.WidgetRemoteViews;

public class CalendarItemView extends BaseItemWidget<CalendarItem> {

    public CalendarItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.calendar_item_cell);
    }

    @Override
    public void onItemSet() {
        WidgetStyle widgetStyle=widget.getWidgetStyle();
        setTextColorSafe(R.id.widget_date_day, widgetStyle.getFontColor());
        setTextColorSafe(R.id.widget_date_lunar, widgetStyle.getFontColor());

        setTextViewText(R.id.widget_date_day, item.getDay());
        setTextViewText(R.id.widget_date_lunar, item.getLunarDay());

        if (widgetStyle.getShowLunar() == 0) {
            setViewVisibility(R.id.widget_date_lunar, View.GONE);
        } else {
            setViewVisibility(R.id.widget_date_lunar, View.VISIBLE);
        }

        // Padding cells are excluded first, since their time is 0 and only real days can be today.
        if (item.isCurrentMonth() && DateUtils.isToday(item.getTime())) {
            if (WidgetRemoteViews.styleMode == Configuration.UI_MODE_NIGHT_YES) {
                int color = Color.parseColor(WidgetRemoteViews.fallbackColor);
                setHsvColor(R.id.widget_calendar_item_iv, color);

                setAlpha(R.id.widget_calendar_item_iv, 255);
                setTextColor(R.id.widget_date_day, Color.parseColor(WidgetRemoteViews.defaultColor));
                setTextColor(R.id.widget_date_lunar, Color.parseColor(WidgetRemoteViews.defaultColor));
            } else {
                // Outside night mode the highlight comes from the bubble colour passed through
                // adjustColor. The text colour applies adjustColor once more to that result, and
                // both are written as #RRGGBB with the alpha byte masked off.
                int color = Color.parseColor(Utils.normalizeColor(widgetStyle.getBubbleColor()));
                color = Utils.adjustColor(color);

                String bgColor = String.format("#%06X", (0xFFFFFF & color));
                setColorAndAlpha(R.id.widget_calendar_item_iv, bgColor);
                int fontColor = Utils.adjustColor(color);
                String aColorString = String.format("#%06X", (0xFFFFFF & fontColor));

                setTextColorSafe(R.id.widget_date_day, aColorString);
                setTextColorSafe(R.id.widget_date_lunar, aColorString);
            }
        } else {
            // Every cell that is not today gets a fully transparent background, alpha 00.
            setColorAndAlpha(R.id.widget_calendar_item_iv, "#00FFFFFF");
        }

        // The marker shows whenever at least one to-do matched this day's exact time.
        if (item.getTodoCount() == 0) {
            setViewVisibility(R.id.widget_calendar_todo_flag_iv, View.GONE);
        } else {
            setViewVisibility(R.id.widget_calendar_todo_flag_iv, View.VISIBLE);
        }

        Intent intent=new Intent();
        // Padding cells get no fill-in intent, so tapping them carries no day.
        if (item.isCurrentMonth()) {
            intent.putExtra("CALENDAR_DAY_INTENT", item.getTime());
            setItemClickIntent(R.id.widget_calendar_item_root, intent);
        }
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        if(intent != null) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context; any
                // failure is caught and printed, so the tap then does nothing.
                ActivityRegistry.register(WidgetDesignActivity.class.getName());
                Intent containerIntent = new Intent().setClassName(context, WidgetDesignActivity.class.getName());
                containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                containerIntent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
                context.startActivity(containerIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemChildClick(int viewId, Intent intent) {
        if(intent != null) {
            // Reuses the click intent, which for real days already holds CALENDAR_DAY_INTENT with
            // the cell's time, and points it at the to-do screen for that day.
            intent.setClassName(context,CalendarTodoActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
