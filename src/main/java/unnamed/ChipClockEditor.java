/*
 * Inflates the chip clock widget unchanged for the live view. The preview's fresh widget first
 * gets a translucent bubble and white text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 弹幕·时钟
public class ChipClockEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        // The leading 80 is the alpha byte, 128 of 255, which is about half opacity.
        style.setBubbleColor("#80ff8a65");
        style.setFontColor("#FFFFFF");
        return WidgetFactory.inflate(context, widget);
    }
}
