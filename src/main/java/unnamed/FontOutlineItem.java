/*
 * Edits the clock's time format through a text field. The stored format fills the field, and each
 * entered string is saved to the widget style as it stands.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The time format of the time clock (S.clockFormat).
 */
public class FontOutlineItem extends TextInputItem {

    public FontOutlineItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置时间格式";
    }

    @Override
    public String getText() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getClockFormat();
    }

    @Override
    public boolean setText(String text) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // The pattern is not checked here. Any text, empty included, is stored, and setText always
        // reports success.
        target.setClockFormat(text);
        target.update(target.getId());
        return true;
    }
}
