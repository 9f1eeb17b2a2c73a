/*
 * Edits the usage text format of the widget being designed and saves it straight to the widget's
 * feature record. Formats that cannot take exactly one string argument are rejected.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The usage text (F.appUsageFormat, %s stands for the time).
 */
public class AppUsageFormatItem extends TextInputItem {

    public AppUsageFormatItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置统计文本格式";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getAppUsageFormat();
    }

    @Override
    public boolean setText(String text) {
        try {
            // This is a trial run with one empty string argument. "%d" fails with a conversion
            // error and "%s %s" fails for want of a second argument, so both are refused, while
            // "Used %s" passes.
            String.format(text, "");
        } catch (java.util.IllegalFormatException e) {
            // False leaves the old format saved and tells the caller the input was refused.
            return false;
        }
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setAppUsageFormat(text);
        target.update(target.getId());
        return true;
    }
}
