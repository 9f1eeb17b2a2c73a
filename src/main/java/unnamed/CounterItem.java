/*
 * Edits a whole day count as text: getText shows the stored number, and setText parses it, saves
 * the feature row and reports whether it succeeded.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The total days of the countdown's progress (F.timeDayNum).
 */
public class CounterItem extends TextInputItem {

    public CounterItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置总天数";
    }

    @Override
    public boolean numeric() {
        return true;
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return String.valueOf(target.getTimeDayNum());
    }

    @Override
    public boolean setText(String text) {
        try {
            // Trimmed first, so " 30 " gives 30 and "-5" is accepted; empty, decimal or
            // out-of-range input such as "2147483648" throws, returns false and stores nothing.
            int days = Integer.parseInt(text.trim());
            WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
            target.setTimeDayNum(days);
            target.update(target.getId());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
