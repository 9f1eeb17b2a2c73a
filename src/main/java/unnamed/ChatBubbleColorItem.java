/*
 * Ties a slider to the alpha of the other side's chat bubble color on the widget being designed.
 * The constructor registers the item with the dispatcher so that setting changes move the slider.
 * Moving the slider writes the new alpha back, saves the record and redraws the slider.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;

public class ChatBubbleColorItem extends SliderSettingBase {

    public ChatBubbleColorItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
        dispatcher.getListeners().add(this);
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        // Only the bubble color key is handled, and its value is cast straight to int, so it must
        // be an Integer.
        if (key.equals("chat_left_bubble_color"))
            slider.setProgress((int) value);
    }

    @Override
    public void onProgressChanged(int progress) {
        LeftChatData chatData = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
        chatData.setBubbleColor(Utils.setAlpha(chatData.getBubbleColor(), progress));
        // The record is saved under its own id before the slider refreshes.
        chatData.update(chatData.getId());
        refreshSlider();
    }

    @Override
    public int getProgress() {
        return Utils.getAlphaProgress(WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData().getBubbleColor());
    }
}
