/*
 * A text input item that reads and writes the chat content of the widget currently open in the
 * design activity, storing each edit at once.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The widget's title (F.chatContent).
 */
public class TitleView extends TextInputItem {

    public TitleView(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置标题";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getChatContent();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setChatContent(text);
        // The edit is persisted by the row's id right away, and setText always reports success.
        target.update(target.getId());
        return true;
    }
}
