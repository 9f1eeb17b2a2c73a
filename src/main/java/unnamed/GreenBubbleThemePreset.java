/*
 * Bubble theme preset. Live views inflate the stored widget unchanged. The preview builds a fresh
 * widget from this factory, overrides its bubble color, font color and chat text, and then
 * inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class GreenBubbleThemePreset implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // Colors are set as hex color strings on the preview widget's style.
        widgetStyle.setBubbleColor("#80ff8a65");
        widgetStyle.setFontColor("#FFFFFF");

        // The chat text is built with String.format, which fills %s with the duration string.
        widgetFeature.setChatContent(String.format("会话微件已使用：%s", "8分钟"));

        return WidgetFactory.inflate(context, widget);
    }
}
