/*
 * Offers the three app ranges as a choice row. It reads and writes the range on the style of the
 * widget being designed, which is held in WidgetDesignActivity.currentWidget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Which installed apps the list takes (S.appListShowType: 0 all, 1 system, 2 user).
 */
public class AppListShowTypeItem extends ChoiceItem {

    public AppListShowTypeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "APP范围";
    }

    @Override
    public String[] labels() {
        return new String[]{"全部", "系统", "用户"};
    }

    /**
     * Paired by position with labels(), so the second label stores 1.
     */
    @Override
    public int[] values() {
        return new int[]{0, 1, 2};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getAppListShowType();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Each choice is written to the database at once rather than when the screen is left.
        target.setAppListShowType(value);
        target.update(target.getId());
    }
}
