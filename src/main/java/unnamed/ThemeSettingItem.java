/*
 * Three-way choice for sentence alignment, with labels and values paired by index: 居左 0, 居中 1, 居右
 * 2. getValue returns the stored gravity unchanged. setValue saves the chosen gravity to the
 * current widget's style by its id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The sentence's alignment (S.textGravity: 0 start, 1 centre, 2 end).
 */
public class ThemeSettingItem extends ChoiceItem {

    public ThemeSettingItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "句子对齐";
    }

    @Override
    public String[] labels() {
        return new String[]{"居左", "居中", "居右"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1, 2};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Returned as stored, with no fallback for numbers outside 0 to 2.
        return target.getTextGravity();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setTextGravity(value);
        target.update(target.getId());
    }
}
