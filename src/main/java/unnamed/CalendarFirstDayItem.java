/*
 * Lets the designer start the calendar week on Sunday or Monday, kept in the current widget's
 * feature.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The first day of the calendar's week (F.calendarFirstDay: 0 Sunday, 1 Monday).
 */
public class CalendarFirstDayItem extends ChoiceItem {

    public CalendarFirstDayItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "每周第一天";
    }

    @Override
    public String[] labels() {
        return new String[]{"周日", "周一"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        // The stored value is returned as it is and matches values() directly, with no mapping.
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getCalendarFirstDay();
    }

    @Override
    public void setValue(int value) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setCalendarFirstDay(value);
        // Each choice is written and saved by the feature's id straight away.
        target.update(target.getId());
    }
}
