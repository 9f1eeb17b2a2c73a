/*
 * Builds this template's view by inflating the widget's layout through WidgetFactory, with nothing
 * bound beyond what inflate does.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * A template with no extra state: the live view and the preview are both the plain inflated
 * layout.
 */
public class Android12AnalogClockEditor implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        // The live view is the inflated layout itself, returned without further setup.
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        // The preview uses a new widget from createWidget, not a saved one.
        AppWidget widget = WidgetFactory.createWidget(this);
        // The preview is inflated from a new widget, so it shows the template's defaults.
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }
}
