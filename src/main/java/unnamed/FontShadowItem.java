/*
 * A slider for the clock's time size, capped at 60. It reads and writes the time font size on the
 * widget style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The time size of the time clock in sp (S.timeClockFontSize).
 */
public class FontShadowItem extends SeekValueItem {

    public FontShadowItem(ListenerDispatcher dispatcher) {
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
        return target.getTimeClockFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setTimeClockFontSize(value);
        // Each slider value is stored at once, and a 0 is stored as it is, with no fallback like
        // FontSizeItem's.
        target.update(target.getId());
    }
}
