/*
 * Inflates bubble-style widget views. The preview is a sample widget from
 * WidgetFactory.createWidget with only its bubble colour changed before it is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 气泡预览
public class BubblePreviewFactory implements WidgetFactory.ViewFactory{
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget testAppWidget = WidgetFactory.createWidget(this);
        WidgetStyle style = testAppWidget.getWidgetStyle();
        // The colour is set before inflate is called, so inflate receives the widget with the
        // colour already applied.
        style.setBubbleColor("#80ffffff");
        return WidgetFactory.inflate(context, testAppWidget);
    }
}
