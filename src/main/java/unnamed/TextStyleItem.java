/*
 * Slider item for the chronometer font size in the current widget's style, capped by max() at 60.
 * setValue stores the size and saves the style by id on every change.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The chronometer's time size in sp (S.chronometerFontSize; unset shows 30).
 */
public class TextStyleItem extends SeekValueItem {

    public TextStyleItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "计时字体大小";
    }

    @Override
    public int max() {
        return 60;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // 0 is read as unset and shows 30. Any other stored value, such as 45, shows as is, so a
        // saved 0 comes back as 30.
        return target.getChronometerFontSize() == 0 ? 30 : target.getChronometerFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setChronometerFontSize(value);
        target.update(target.getId());
    }
}
