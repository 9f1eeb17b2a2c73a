/*
 * Draws one row of the holiday widget's list: a fixed red colour strip, a title and a subtitle,
 * with both texts in the style's font colour. A row gets content only when holiday is set and
 * bindHoliday is called. Rows created without those steps keep the bare layout and are used as
 * fillers.
 */
package com.example.raccoon.dialogwidget.widget.calendarholiday;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseChildWidget;

public class CalendarHolidayChildView extends BaseChildWidget {

    /**
     * Must be set before bindHoliday, which reads title and subtitle from it.
     */
    public HolidayData holiday;

    public CalendarHolidayChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.calendar_holiday_child_item);
    }

    public void bindHoliday() {
        WidgetStyle style = widget.getWidgetStyle();

        setInt(R.id.holiday_colour, "setBackgroundColor", Color.parseColor("#f44336"));
        setTextViewText(R.id.holiday_name, holiday.title);
        setTextColorSafe(R.id.holiday_name, style.getFontColor());
        setTextViewText(R.id.holiday_tips, holiday.subtitle);
        setTextColorSafe(R.id.holiday_tips, style.getFontColor());
    }

    @Override
    public void onChildClick(int childViewId, Intent remoteIntent) {

    }

    @Override
    public void onChildUpdate(int childViewId, Intent remoteIntent) {

    }

    public static class HolidayData {

        public String title;
        public String subtitle;

    }

}
