/*
 * Text item for the countdown's display text. Any input is stored in the current widget's feature
 * and saved by id, including one with no %d. setText always returns true, so TextInputItem never
 * shows its refusal toast here.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The countdown's text (F.timeFormatText, %d stands for the days).
 */
public class TimeFormatTextItem extends TextInputItem {
    public TimeFormatTextItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置显示文本（%d 为天数）";
    }

    @Override
    public String getText() {
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getTimeFormatText();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        feature.setTimeFormatText(text);
        feature.update(feature.getId());
        return true;
    }
}
