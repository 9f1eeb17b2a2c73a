/*
 * Slider item for the chronometer short text size in the current widget's style, with a maximum of
 * 40. Every setValue writes the style and saves it by id right away.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The chronometer's phrase size in sp (S.chronometerShortTextFontSize; unset shows 14).
 */
public class TextSizeItem extends SeekValueItem {

    public TextSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "短语字体大小";
    }

    @Override
    public int max() {
        return 40;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // 0 counts as unset and shows 14. So a stored 0 cannot be told apart from unset: saving 0
        // reads back as 14.
        return target.getChronometerShortTextFontSize() == 0 ? 14 : target.getChronometerShortTextFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setChronometerShortTextFontSize(value);
        target.update(target.getId());
    }
}
