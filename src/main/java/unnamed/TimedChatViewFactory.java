/*
 * Builds chat widget views: real widgets inflate from their stored settings, and the preview
 * inflates a new widget with a half-transparent bubble color and sample text reporting an elapsed
 * usage time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class TimedChatViewFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget appWidget) {
        return WidgetFactory.inflate(context, appWidget);
    }
    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        WidgetStyle ws = widget.getWidgetStyle();
        ws.setBubbleColor("#80ff8a65");
        ws.setFontColor("#FFFFFF");
        // The %s is filled with a fixed sample duration, and unlike the bubble preview no avatar
        // image is set.
        feature.setChatContent(String.format("会话微件已使用：%s", "8分钟"));
        return WidgetFactory.inflate(context, widget);
    }
}
