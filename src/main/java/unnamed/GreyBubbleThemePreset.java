/*
 * Bubble theme preset. Live views inflate the stored widget unchanged. The preview builds a fresh
 * widget from this factory, sets bubble color, font color and font type on its style, fills two
 * text fields, and then inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class GreyBubbleThemePreset implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor("#73FFFFFF");
        widgetStyle.setFontColor("#455a64");
        // Font type is chosen by a numeric code.
        widgetStyle.setFontType(1);

        widgetFeature.setChatContent("我做得最正确的一件事就是买了会话微件会员");
        // Also fills the secondary text field, which the other presets shown here leave untouched.
        widgetFeature.setHitokotoAnother("干脆面");

        return WidgetFactory.inflate(context, widget);
    }

}
