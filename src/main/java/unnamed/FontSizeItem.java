/*
 * A slider for the general font size, capped at 40. It reads the size from the widget style and
 * writes each change straight back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The font size in sp (S.fontSize; unset shows 14).
 */
public class FontSizeItem extends SeekValueItem {

    public FontSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "字体大小";
    }

    @Override
    public int max() {
        return 40;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A stored 0 counts as never set, so the slider starts at 14. Choosing 0 on the slider
        // would also read back as 14.
        return target.getFontSize() == 0 ? 14 : target.getFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setFontSize(value);
        target.update(target.getId());
    }
}
