/*
 * A two-way choice for whether the chat shows nicknames. The choice is stored as the style's chat
 * nick flag and saved on each change.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Whether the chat shows the nicknames (S.chatNickShow: 0 shown).
 */
public class FriendListItem extends ChoiceItem {

    public FriendListItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "昵称显示";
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
        // Any stored value other than 0 reads as hidden. An unexpected number therefore still
        // selects one of the two offered choices instead of neither.
        return target.getChatNickShow() == 0 ? 0 : 1;
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setChatNickShow(value);
        target.update(target.getId());
    }
}
