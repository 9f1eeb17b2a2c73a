/*
 * Lets the designer choose between the lunar date and the holiday list beside the holiday
 * calendar, stored in the current widget's feature.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * What the holiday calendar shows beside the month (F.calendarExtraFeature: 0 today's lunar
 * date, 1 the holiday list).
 */
public class CalendarExtraFeatureItem extends ChoiceItem {

    public CalendarExtraFeatureItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "扩展功能";
    }

    @Override
    public String[] labels() {
        return new String[]{"农历", "假期"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        // Returns the stored value directly, which matches the 0 and 1 in values().
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getCalendarExtraFeature();
    }

    @Override
    public void setValue(int value) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setCalendarExtraFeature(value);
        // The feature row is written and saved by id on every choice, so each choice is one
        // database update.
        target.update(target.getId());
    }
}
