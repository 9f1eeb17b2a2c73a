/*
 * Text design item that reads and writes the system panel title on the feature row of the widget
 * being designed.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The system panel's title text (F.systemPanelCustomText).
 */
public class BlockStyleSwitch extends TextInputItem {

    public BlockStyleSwitch(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置面板标题";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getSystemPanelCustomText();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setSystemPanelCustomText(text);
        // The text is saved by id right away, and true is returned for any text, including empty
        // or null.
        target.update(target.getId());
        return true;
    }
}
