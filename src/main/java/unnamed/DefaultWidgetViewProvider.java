/*
 * Supplies the plain widget view by inflating the layout for the given widget. The preview variant
 * fixes the bubble and font colors first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class DefaultWidgetViewProvider implements WidgetFactory.ViewFactory {

    @Override
    public View createView(Context context, AppWidget appWidget) {
        return WidgetFactory.inflate(context, appWidget);
    }

    @Override
    public View createPreview(Context context) {
        // A fresh widget from createWidget(this), so the colors set here touch only the preview.
        AppWidget appWidget = WidgetFactory.createWidget(this);
        WidgetStyle ws = appWidget.getWidgetStyle();
        ws.setBubbleColor("#8200bcd4");
        ws.setFontColor("#000000");
        return WidgetFactory.inflate(context, appWidget);
    }
}
