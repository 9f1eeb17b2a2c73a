/*
 * Slider item for the system panel's bold font size, stored in the current widget's style. Values
 * go up to max(), 30, and each change is saved at once by the style's id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The system panel's title font size in sp (S.systemPanelBoldFontSize; unset is 14).
 */
public class TextShadowSwitch extends SeekValueItem {

    public TextShadowSwitch(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "标题字体大小";
    }

    @Override
    public int max() {
        return 30;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // The stored value is boxed, and null means unset. For example, null shows 14 and a stored
        // 20 shows 20.
        return target.getSystemPanelBoldFontSize() == null ? 14 : target.getSystemPanelBoldFontSize();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setSystemPanelBoldFontSize(value);
        target.update(target.getId());
    }
}
