/*
 * A three-way choice for where a square-shaped widget sits. It is read from and saved to the style
 * row of the current design widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Where a square widget sits (S.shapeGravity: 0 centre, 1 start, 2 end).
 */
public class ShapeGravityItem extends ChoiceItem {

    public ShapeGravityItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "方形位置";
    }

    @Override
    public String[] labels() {
        return new String[]{"居中", "靠前", "靠后"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1, 2};
    }

    @Override
    public int getValue() {
        // Reads from WidgetDesignActivity.currentWidget, so that widget must be set before this
        // item is shown.
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getShapeGravity();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setShapeGravity(value);
        // Persists the row under its own id as soon as a choice is made.
        target.update(target.getId());
    }
}
