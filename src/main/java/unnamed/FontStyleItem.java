/*
 * Offers three font styles as a choice. Labels and values pair by index: 默认 maps to 0, 样式一 to 1
 * and 样式二 to 2. The stored int is the value itself.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The font style (S.fontType: 0 plain, 1 and 2 the two text formats).
 */
public class FontStyleItem extends ChoiceItem {

    public FontStyleItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "字体样式";
    }

    @Override
    public String[] labels() {
        return new String[]{"默认", "样式一", "样式二"};
    }

    @Override
    public int[] values() {
        // These two arrays must keep the same length and order; a value added to one but not the
        // other would mislabel a choice.
        return new int[]{0, 1, 2};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getFontType();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setFontType(value);
        target.update(target.getId());
    }
}
