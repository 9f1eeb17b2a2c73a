/*
 * A two-choice setting item that reads and saves the lunar-day flag on the current widget's style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Whether the calendars show the lunar day under the date (S.showLunar: 0 hidden, 1 shown).
 */
public class LunarShowItem extends ChoiceItem {

    public LunarShowItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "农历";
    }

    @Override
    public String[] labels() {
        // labels and values are parallel: the first label maps to 0 and the second to 1.
        return new String[]{"隐藏", "显示"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getShowLunar();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setShowLunar(value);
        // update with the record's id saves the change at once, on every selection.
        target.update(target.getId());
    }
}
