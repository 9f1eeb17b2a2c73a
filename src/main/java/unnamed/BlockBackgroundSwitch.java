/*
 * Two-choice design item that maps the system panel block colour of the widget being designed to
 * shown (0) or hidden (1).
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Whether the system panel shows its blocks: hidden blocks are transparent (S.systemPanelBlockColor #00ffffff), shown ones take the default colour.
 */
public class BlockBackgroundSwitch extends ChoiceItem {

    public BlockBackgroundSwitch(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "色块背景";
    }

    @Override
    public String[] labels() {
        return new String[]{"显示", "隐藏"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Only this exact lowercase string reads as hidden; null or any other value, including
        // #00FFFFFF, reads as shown.
        return "#00ffffff".equals(target.getSystemPanelBlockColor()) ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Shown writes null rather than a colour so the default colour applies, and the style row
        // is saved at once by id.
        target.setSystemPanelBlockColor(value == 1 ? "#00ffffff" : null);
        target.update(target.getId());
    }
}
