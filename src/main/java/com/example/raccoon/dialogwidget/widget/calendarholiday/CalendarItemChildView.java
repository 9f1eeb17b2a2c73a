/*
 * Draws one day cell of the month grid: the solar day number, the lunar day name and a highlight
 * slot behind today. bindItem reads the widget style for lunar visibility, font colour and font
 * sizes. item must be set before bindItem runs, as CalendarHolidayView does for each grid cell.
 */
package com.example.raccoon.dialogwidget.widget.calendarholiday;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseChildWidget;
import unnamed.Utils;
import unnamed.WidgetRemoteViews;

public class CalendarItemChildView extends BaseChildWidget {

    public CalendarItem item;

    public CalendarItemChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.calendar_holiday_child);
    }

    public void bindItem() {
        WidgetStyle style = widget.getWidgetStyle();
        {
            // A showLunar of 0 hides the lunar text; any other value shows it.
            if (style.getShowLunar() == 0) {
                setViewVisibility(R.id.lunar_day, View.GONE);
            } else {
                setViewVisibility(R.id.lunar_day, View.VISIBLE);
            }

            //根据字体大小设置
            setTextViewText(R.id.solar_day, item.getDay());
            setTextColorSafe(R.id.solar_day, style.getFontColor());
            // A stored size of 0 means unset and falls back to 14sp for the solar day; the lunar
            // day falls back to 8sp below.
            if (style.getSolarDayFontSize() == 0) {
                setTextViewTextSize(R.id.solar_day, TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                setTextViewTextSize(R.id.solar_day, TypedValue.COMPLEX_UNIT_SP, style.getSolarDayFontSize());
            }
        }

        {
            setTextViewText(R.id.lunar_day, item.getLunarDay());
            setTextColorSafe(R.id.lunar_day, style.getFontColor());
            if (style.getLunarDayFontSize() == 0) {
                setTextViewTextSize(R.id.lunar_day, TypedValue.COMPLEX_UNIT_SP, 8);
            } else {
                setTextViewTextSize(R.id.lunar_day, TypedValue.COMPLEX_UNIT_SP, style.getLunarDayFontSize());
            }
        }

        {
            // Only a real day of the month that is today gets the slot. Blank cells are built with
            // time 0 and isCurrentMonth false, so they take the transparent branch.
            if (item.isCurrentMonth() && DateUtils.isToday(item.getTime())) {
                // In night mode, fixed colours from WidgetRemoteViews are used and the slot alpha
                // is set to 0xff, fully opaque.
                if (WidgetRemoteViews.styleMode == Configuration.UI_MODE_NIGHT_YES) {
                    setHsvColor(R.id.selected_slot, Color.parseColor(WidgetRemoteViews.fallbackColor));
                    setAlpha(R.id.selected_slot, 0xff);
                    setTextColor(R.id.solar_day, Color.parseColor(WidgetRemoteViews.defaultColor));
                    setTextColor(R.id.lunar_day, Color.parseColor(WidgetRemoteViews.defaultColor));
                } else {//自定义
                    // The slot colour is a contrast of the bubble colour, and the text colour is
                    // in turn a contrast of the slot colour, so the day text differs from its
                    // highlight.
                    int slotColor = Utils.getContrastColor(Color.parseColor(Utils.toHexColor(style.getBubbleColor())));
                    // Masking with 0xFFFFFF drops the alpha byte before formatting six hex digits,
                    // so 0xFF112233 becomes #112233.
                    setColorAndAlpha(R.id.selected_slot, String.format("#%06X", (0xFFFFFF & slotColor)));
                    int textColor = Utils.getContrastColor(slotColor);
                    setTextColorSafe(R.id.solar_day, String.format("#%06X", (0xFFFFFF & textColor)));
                    setTextColorSafe(R.id.lunar_day, String.format("#%06X", (0xFFFFFF & textColor)));
                }
            } else {
                // A fully transparent colour clears the slot on every cell that is not today.
                setColorAndAlpha(R.id.selected_slot, "#00FFFFFF");
            }
        }

    }

    @Override
    public void onChildClick(int childViewId, Intent remoteIntent) {

    }

    @Override
    public void onChildUpdate(int childViewId, Intent remoteIntent) {

    }

}
