/*
 * Builds this bubble widget's views by inflating a widget. The preview inflates a new widget from
 * the factory whose style is given a translucent white bubble and a dark grey font.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 气泡·摸鱼人
public class TouchFishEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        // Only the new preview widget's style is changed, and this happens before inflation reads
        // it.
        style.setBubbleColor("#73FFFFFF");
        style.setFontColor("#455a64");
        return WidgetFactory.inflate(context, widget);
    }
}
