/*
 * Opens a date picker preset to the stored target date, or to today when none is stored; on a pick
 * it saves the start of that day in milliseconds and refreshes.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.Calendar;

/**
 * The countdown's target date (F.timeTargetDate, milliseconds at the start of the day).
 */
public class DateItem extends ButtonItem {

    public DateItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取目标日期";
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        long target = WidgetDesignActivity.currentWidget.getWidgetFeature().getTimeTargetDate();
        // 0 or a negative value counts as unset, so the picker opens on the current date.
        if (target > 0) {
            calendar.setTimeInMillis(target);
        }
        new DatePickerDialog(getHostContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear zeroes the hour, minute, second and millisecond, so the stored time is local
            // midnight; without it the current time of day would carry over.
            picked.clear();
            // month counts from 0 in both the picker and Calendar, so January arrives as 0 and is
            // passed on unchanged.
            picked.set(year, month, day);
            WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
            widgetFeature.setTimeTargetDate(picked.getTimeInMillis());
            widgetFeature.update(widgetFeature.getId());
            refresh();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
