/*
 * A text field for the left bubble's message. It shows the friend record's current content and
 * saves each entered text to that record right away.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * What the friend (the left bubble) says (F.otherChatData.content).
 */
public class FriendItem extends TextInputItem {

    public FriendItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置好友消息";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getOtherChatData().getContent();
    }

    @Override
    public boolean setText(String text) {
        // The text is written to the friend's chat record, not to the widget style. setText always
        // accepts the text, empty included.
        com.example.raccoon.dialogwidget.app.db.LeftChatData chatData = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
        chatData.setContent(text);
        chatData.update(chatData.getId());
        return true;
    }
}
