/*
 * Edits the friend's nickname through a text field, reading from and writing to the friend's chat
 * record. FriendChoiceListener calls setText and then refresh on it, so a name picked from a list
 * is saved the same way as a typed one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The chat friend's nickname (F.otherChatData.nick); FriendChoiceListener sets it from a friend
 * query's result.
 */
public class FriendPresenter extends TextInputItem {

    public FriendPresenter(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置好友昵称";
    }

    @Override
    public String getText() {
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData().getNick();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        LeftChatData chatData = widgetFeature.getOtherChatData();
        chatData.setNick(text);
        // The record is saved at once, so the name is kept whether it was typed or picked from the
        // list.
        chatData.update(chatData.getId());
        return true;
    }
}
