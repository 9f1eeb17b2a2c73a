/*
 * Two-way choice for whether the author shows. labels() and values() pair by index, so 显示 maps to
 * 1 and 隐藏 to 0. setValue writes the chosen value into the current widget's style and saves it by
 * id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Whether the sentence's author shows (S.authorShow: 1 shown).
 */
public class ThemeColorItem extends ChoiceItem {

    public ThemeColorItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "显示作者";
    }

    @Override
    public String[] labels() {
        return new String[]{"显示", "隐藏"};
    }

    @Override
    public int[] values() {
        return new int[]{1, 0};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Anything other than 1, including an unset default, reads as 0, so the 隐藏 choice is shown
        // for it.
        return target.getAuthorShow() == 1 ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setAuthorShow(value);
        target.update(target.getId());
    }
}
