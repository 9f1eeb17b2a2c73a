/*
 * Slider item that edits only the alpha of the left chat font colour. It reads the slider position
 * from the stored colour and writes each move back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;

/**
 * The alpha of the friend's (left) font colour; follows "chat_left_font_color".
 */
public class LeftFontAlphaItem extends SliderSettingBase {

    public LeftFontAlphaItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
        // Registering here keeps every instance in the tab's listener list, so each one sees
        // dispatched events.
        dispatcher.listeners.add(this);
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        if (key.equals("chat_left_font_color")) {
            // The value must be an Integer; any other type fails the cast.
            slider.setProgress((int) value);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        LeftChatData chatData = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
        chatData.setFontColor(Utils.setAlpha(chatData.getFontColor(), progress));
        chatData.update(chatData.getId());
        refresh();
    }

    @Override
    public int getProgress() {
        return Utils.getAlphaProgress(WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData().getFontColor());
    }
}
