/*
 * Edits the nickname of the widget being designed. Every text is accepted and saved to the feature
 * record at once.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The nickname beside the avatar (F.nick).
 */
public class AvatarNameItem extends TextInputItem {

    public AvatarNameItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置昵称";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getNick();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setNick(text);
        target.update(target.getId());
        // Always returns true, so no nickname is refused, including an empty one.
        return true;
    }
}
