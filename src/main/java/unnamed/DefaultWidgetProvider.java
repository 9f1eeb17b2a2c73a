/*
 * View factory that inflates a given widget as it is, or builds a fresh widget and fills it with a
 * preset look and sample text for a default preview.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class DefaultWidgetProvider implements WidgetFactory.ViewFactory {

    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createDefaultView(Context context) {
        // The new widget is built from this factory, and its style and feature are changed in
        // memory only, since nothing here saves them.
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // The bubble color carries an alpha byte in front of RGB, while the font color below is
        // plain RGB.
        widgetStyle.setBubbleColor("#73FFFFFF");
        widgetStyle.setFontColor("#455a64");
        widgetStyle.setFontType(1);
        widgetFeature.setChatContent("我做得最正确的一件事就是买了会话微件会员");
        widgetFeature.setHitokotoAnother("小明");
        return WidgetFactory.inflate(context, widget);
    }
}
