/*
 * Widget template: renderView only inflates the given widget. createPreview fills a new widget
 * with a half-transparent bubble colour, a font colour, sample chat text and a count of 5, and
 * only then inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class CountdownChatTemplate implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        WidgetStyle style = widget.getWidgetStyle();
        // The leading 80 is the alpha byte in ARGB form: 0x80 is 128 of 255, about 50% opacity.
        style.setBubbleColor("#80ffffff");
        style.setFontColor("#455a64");
        feature.setChatContent("今日喝水次数");
        feature.setCountNum(5);
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }
}
