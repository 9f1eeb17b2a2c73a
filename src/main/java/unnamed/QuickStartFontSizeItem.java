/*
 * A slider row with a maximum of 30 that reads and saves the current widget style's quick-start
 * font size.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The quick-start names' size in sp (S.quickStartFontSize; unset shows 12).
 */
public class QuickStartFontSizeItem extends SeekValueItem {

    public QuickStartFontSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "名称字体大小";
    }

    @Override
    public int max() {
        return 30;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A stored 0 counts as unset and shows as 12, so the slider never shows 0.
        return target.getQuickStartFontSize() == 0 ? 12 : target.getQuickStartFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // The value is saved as given, so moving the slider to 0 stores 0, which then reads back
        // as 12.
        target.setQuickStartFontSize(value);
        target.update(target.getId());
    }
}
