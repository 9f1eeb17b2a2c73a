/*
 * Widget template whose renderView only inflates the given widget's layout. Its createPreview does
 * the same for a newly created widget after setting that widget's bubble colour to #ffffff, so the
 * colour is in place before inflation.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleColorTemplate implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#ffffff");
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }
}
