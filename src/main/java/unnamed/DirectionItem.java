/*
 * Two-choice row for the bubble side of the widget being designed. It reads and writes the
 * direction on the style of WidgetDesignActivity.currentWidget and saves it as soon as a choice is
 * made.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The bubble's direction (S.direction).
 */
public class DirectionItem extends ChoiceItem {

    public DirectionItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "气泡方向";
    }

    @Override
    public String[] labels() {
        return new String[]{"左侧", "右侧"};
    }

    @Override
    public int[] values() {
        return new int[]{1, 2};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Any stored value other than 2, such as 0 on a style never set, reads as 1 (left), so the
        // row always shows one of its two choices.
        return target.getDirection() == 2 ? 2 : 1;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setDirection(value);
        // update writes the changed style back under its own id; setDirection alone would only
        // change the object in memory.
        target.update(target.getId());
    }
}
