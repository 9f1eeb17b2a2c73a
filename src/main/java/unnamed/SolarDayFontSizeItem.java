/*
 * A 0 to 30 seek bar for the holiday calendar's date text size, stored on the style row of the
 * current design widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The holiday calendar's date size in sp (S.solarDayFontSize; unset shows 14).
 */
public class SolarDayFontSizeItem extends SeekValueItem {

    public SolarDayFontSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "日期字体大小";
    }

    @Override
    public int max() {
        return 30;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // 0 means unset and reads as 14, so a 0 saved from the slider also reads back as 14.
        return target.getSolarDayFontSize() == 0 ? 14 : target.getSolarDayFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setSolarDayFontSize(value);
        // Saved at once under the row's own id whenever a drag ends.
        target.update(target.getId());
    }
}
