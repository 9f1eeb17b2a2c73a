/*
 * Slider panel for the alpha of the bubble color. It reads the alpha from the current widget's
 * stored bubble color and writes a new alpha back into that color. It also listens on the shared
 * dispatcher, so the slider follows alpha values that other panels announce, such as the color tab
 * after a pick.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleAlphaTab extends SliderSettingBase {
    public BubbleAlphaTab(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
        // Registering in the constructor is what lets the dispatcher call onSettingChanged on this
        // panel.
        dispatcher.listeners.add(this);
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        if (key.equals("bubble_color_alpha")) {
            // The value under this key must be an Integer; any other key is ignored.
            int alpha = (int) value;
            slider.setProgress(alpha);
        }
    }

    @Override
    public void applyAlpha(int newAlpha) {
        AppWidget widget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor(Utils.withAlpha(widgetStyle.getBubbleColor(), newAlpha));
        // The image background path is cleared on every alpha change, the same as on a color pick.
        widgetStyle.setImgBgPath("");
        widgetStyle.update(widgetStyle.getId());
        // Redraws only after the style row has been saved under its id.
        refresh();
    }

    @Override
    public int getAlpha() {
        AppWidget widget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        String bubbleColor = widgetStyle.getBubbleColor();
        return Utils.getAlpha(bubbleColor);
    }
}
