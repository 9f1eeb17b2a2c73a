/*
 * Text item for the clock's date pattern. setText accepts the text only if SimpleDateFormat can
 * build a formatter from it, then stores it in the current widget's feature and saves it by id. A
 * refused pattern makes TextInputItem show its toast and keep the dialog open.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The clock's time format (F.clockFormat, a date pattern).
 */
public class TimeFormatItem extends TextInputItem {

    public TimeFormatItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置时间格式";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getClockFormat();
    }

    @Override
    public boolean setText(String text) {
        try {
            // The formatter is built only to test the pattern and then dropped. For example,
            // "HH:mm" passes, while "qq" throws because q is not a pattern letter.
            new java.text.SimpleDateFormat(text, java.util.Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return false;
        }
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setClockFormat(text);
        target.update(target.getId());
        return true;
    }
}
