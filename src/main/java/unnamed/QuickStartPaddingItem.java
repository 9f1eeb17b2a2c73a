/*
 * Binds a slider that goes up to 30 to the quick-start icon padding of the widget being designed.
 * A read shows a missing value as 0. Each write stores the new value and updates the style row by
 * its id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The quick-start icons' padding in dp (S.quickStartPadding).
 */
public class QuickStartPaddingItem extends SeekValueItem {

    public QuickStartPaddingItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "图标边距";
    }

    @Override
    public int max() {
        return 30;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A null padding, as on a style never set, reads as 0, so the slider starts at its left
        // end.
        return target.getQuickStartPadding() == null ? 0 : target.getQuickStartPadding();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setQuickStartPadding(value);
        target.update(target.getId());
    }
}
