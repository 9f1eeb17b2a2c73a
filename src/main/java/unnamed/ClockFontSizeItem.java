/*
 * Backs a slider that reads and saves the clock size on the widget being designed; SeekValueItem
 * builds the row around label, max and the value calls.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The clock and temperature size of the desktop clock in sp (S.clockFontSize).
 */
public class ClockFontSizeItem extends SeekValueItem {

    public ClockFontSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "时间字体大小";
    }

    @Override
    public int max() {
        return 60;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getClockFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setClockFontSize(value);
        // Each change is saved at once under the style's own id; currentWidget must be set.
        target.update(target.getId());
    }
}
