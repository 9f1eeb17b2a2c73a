/*
 * A five-choice row bound to the current widget style's progress bar colour, which it reads and
 * saves.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The progress bar's colour (S.progressBarColor: one of the five bars, 0..4).
 */
public class ProgressBarColorItem extends ChoiceItem {
    public ProgressBarColorItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "进度条颜色";
    }

    @Override
    public String[] labels() {
        // Labels are 1-based for display while stored values are 0-based, so choosing "3" stores
        // 2.
        return new String[]{"1", "2", "3", "4", "5"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1, 2, 3, 4};
    }

    @Override
    public int getValue() {
        // Returns the stored value unchanged; it is not clamped to 0..4.
        return WidgetDesignActivity.currentWidget.getWidgetStyle().getProgressBarColor();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        style.setProgressBarColor(value);
        // Saved by id as soon as a choice is made.
        style.update(style.getId());
    }
}
