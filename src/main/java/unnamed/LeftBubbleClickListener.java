/*
 * Dialog click handler that stores the chosen bubble colour on the left chat record, saves it,
 * tells the tab and redraws the panel.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;

/**
 * Applies the chosen colour to the friend's (left) chat bubble; the left alpha slider follows.
 */
public class LeftBubbleClickListener implements DialogInterface.OnClickListener {
    public final BubbleColorEditor owner;
    public final String bubbleColor;

    public LeftBubbleClickListener(BubbleColorEditor owner, String bubbleColor) {
        this.owner = owner;
        this.bubbleColor = bubbleColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The record is saved before the dispatch, so listeners that read it back during the event
        // already see the new colour; the event carries the parsed colour, not the string.
        LeftChatData chatData = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
        chatData.setBubbleColor(bubbleColor);
        chatData.update(chatData.getId());
        owner.dispatcher.dispatch("chat_left_bubble_color", Utils.parseColor(bubbleColor));
        owner.refreshPanel();
    }
}
