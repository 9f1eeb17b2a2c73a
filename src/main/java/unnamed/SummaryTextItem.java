/*
 * A text input for the counter's caption, stored on the feature row of the current design widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The counter's text under the count (F.summaryText; empty hides it).
 */
public class SummaryTextItem extends TextInputItem {

    public SummaryTextItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置计数说明";
    }

    @Override
    public String getText() {
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getSummaryText();
    }

    @Override
    public boolean setText(String text) {
        // Reads currentWidget, so a design widget must be open.
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setSummaryText(text);
        target.update(target.getId());
        // Returns true for every input, empty text included, after the row has been saved.
        return true;
    }
}
