/*
 * Widget template: renderView just inflates the given widget. createPreview prepares a new widget
 * whose chronometer status is set on and whose start time lies 234000 ms back on the
 * SystemClock.elapsedRealtime clock, gives it a white bubble, and then inflates it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class ChronometerTemplate implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        // 234000 ms is 234 s, so the preview starts as if 3 min 54 s had already elapsed.
        feature.setChronometerStartTime(SystemClock.elapsedRealtime() - 234000);
        feature.setChronometerStatus(true);
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#FFFFFF");
        View widgetView = WidgetFactory.inflate(context, widget);
        return widgetView;
    }
}
