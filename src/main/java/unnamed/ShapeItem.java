/*
 * A two-way choice between the default shape and square, stored on the style row of the current
 * design widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The widget's shape (S.shape: 0 as placed, else square).
 */
public class ShapeItem extends ChoiceItem {

    public ShapeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "外形";
    }

    @Override
    public String[] labels() {
        return new String[]{"默认", "方形"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Any stored value other than 0 shows as the second choice, which keeps the index within
        // the two labels.
        return target.getShape() == 0 ? 0 : 1;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setShape(value);
        // The chosen value is stored as given and saved at once under the row's own id.
        target.update(target.getId());
    }
}
