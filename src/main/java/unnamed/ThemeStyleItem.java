/*
 * Three-way choice for the author's alignment, pairing 居左, 居中 and 居右 with 0, 1 and 2 by index. The
 * stored gravity is read back as is. Each choice is written to the current widget's style and
 * saved by id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The author's alignment (S.authorGravity: 0 start, 1 centre, 2 end).
 */
public class ThemeStyleItem extends ChoiceItem {

    public ThemeStyleItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "作者对齐";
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
        // No fallback is applied, so a stored value outside 0 to 2 matches none of values().
        return target.getAuthorGravity();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setAuthorGravity(value);
        target.update(target.getId());
    }
}
