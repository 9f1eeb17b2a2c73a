/*
 * A two-choice row that maps 显示 to 1 and 隐藏 to 0 onto the style's nullable Boolean.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Whether the quick-start names show (S.quickStartNameShow).
 */
public class QuickStartNameShowItem extends ChoiceItem {

    public QuickStartNameShowItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "显示名称";
    }

    @Override
    public String[] labels() {
        return new String[]{"显示", "隐藏"};
    }

    @Override
    public int[] values() {
        return new int[]{1, 0};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A null Boolean, never set, counts as shown; the null test runs first, so a null is never
        // unboxed.
        return target.getQuickStartNameShow() == null || target.getQuickStartNameShow() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Only 1 maps to true and any other value stores false, so after a save the stored Boolean
        // is never null.
        target.setQuickStartNameShow(value == 1);
        target.update(target.getId());
    }
}
