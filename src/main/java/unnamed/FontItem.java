/*
 * Shows one picked colour, then asks in a second dialog which chat side it applies to. Each button
 * writes the colour to that side's own record and saves it at once. It then sends the parsed
 * colour on that side's key and refreshes. Dismissing the side dialog without a button leaves both
 * records unchanged.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The chat font colours: a picked colour goes to the friend's (left, F.otherChatData.fontColor)
 * or the own (right, S.fontColor) text, and that side's alpha slider follows.
 */
public class FontItem extends ColorCodePickerFragment {

    public FontItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {
        // The starting colour is always the right side's, even when the left side is about to be
        // changed.
        return WidgetDesignActivity.currentWidget.getWidgetStyle().getFontColor();
    }

    @Override
    public void onColorSelected(String colorCode) {
        new AlertDialog.Builder(getHostContext())
                .setTitle("将该颜色应用到？")
                .setNegativeButton("左侧字体", (dialog, which) -> {
                    LeftChatData chatData = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
                    chatData.setFontColor(colorCode);
                    chatData.update(chatData.getId());
                    // Unlike FontColorPicker, the dispatched value is the whole parsed colour, not
                    // just its alpha.
                    dispatcher.dispatch("chat_left_font_color", Utils.parseColor(colorCode));
                    refresh();
                })
                .setPositiveButton("右侧字体", (dialog, which) -> {
                    WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
                    widgetStyle.setFontColor(colorCode);
                    widgetStyle.update(widgetStyle.getId());
                    dispatcher.dispatch("chat_right_font_color", Utils.parseColor(colorCode));
                    refresh();
                })
                .show();
    }
}
