/*
 * Offers a dark or light dial for the analog clock on the current widget's style and saves the
 * choice immediately.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The dial of the first analog clock (S.analogClockStyle: 1 dark, 2 light).
 */
public class ButtonColorItem extends ChoiceItem {

    public ButtonColorItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "表盘配色";
    }

    @Override
    public String[] labels() {
        return new String[]{"深色", "浅色"};
    }

    @Override
    public int[] values() {
        return new int[]{1, 2};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Any stored style other than 1 reads as light, so styles 3 to 7 that were set elsewhere
        // show as the second choice.
        return target.getAnalogClockStyle() == 1 ? 1 : 2;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // The row is saved by the style's id right after it is set.
        target.setAnalogClockStyle(value);
        target.update(target.getId());
    }
}
