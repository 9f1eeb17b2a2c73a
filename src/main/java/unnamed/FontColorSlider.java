/*
 * A transparency slider for the right-side font colour of the widget being designed. It registers
 * with the dispatcher to follow the chat_right_font_color setting and writes each progress change
 * back into the style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class FontColorSlider extends SliderSettingBase {

    public FontColorSlider(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
        // This registration is what lets onSettingChanged receive setting keys from the
        // dispatcher.
        dispatcher.listeners.add(this);
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        switch (key) {
            case "chat_right_font_color":
                // For this key the value is cast to int and moved onto the slider; every other key
                // is ignored.
                slider.setProgress((int) value);
                break;

            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // 字体颜色
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();

        // Utils.withProgress combines the stored font colour with the new progress. The style is
        // then updated by its own id before notifyChange runs.
        style.setFontColor(Utils.withProgress(style.getFontColor(), progress));
        style.update(style.getId());

        notifyChange();
    }

    @Override
    public int getProgressValue() {
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return Utils.progressOf(style.getFontColor());
    }
}
