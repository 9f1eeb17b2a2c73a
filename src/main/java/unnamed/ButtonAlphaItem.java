/*
 * Lets the designer set the analog clock's dial padding with a seek bar from 0 to 40, and saves
 * each change on the current widget's style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The padding of the analog clock's dial in dp (S.analogClockPadding).
 */
public class ButtonAlphaItem extends SeekValueItem {

    public ButtonAlphaItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "表盘边距";
    }

    @Override
    public int max() {
        return 40;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A style with no padding stored reads as 0.
        return target.getAnalogClockPadding() == null ? 0 : target.getAnalogClockPadding();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // The value is stored and the style row is saved by its id at once.
        target.setAnalogClockPadding(value);
        target.update(target.getId());
    }
}
