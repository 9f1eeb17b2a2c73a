/*
 * Offers seven numbered dial styles for the analog clock and writes the choice to the current
 * widget's style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The dial style of the second analog clock (S.analogClockStyle 1-7).
 */
public class ButtonStyleItem extends ChoiceItem {

    public ButtonStyleItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "表盘样式";
    }

    @Override
    public String[] labels() {
        return new String[]{"1", "2", "3", "4", "5", "6", "7"};
    }

    @Override
    public int[] values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Returns the stored style as it is, so the values 1 to 7 map straight onto the choices.
        return target.getAnalogClockStyle();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Writes and saves the row by id straight away; this is the same field the dark or light
        // dial choice writes.
        target.setAnalogClockStyle(value);
        target.update(target.getId());
    }
}
