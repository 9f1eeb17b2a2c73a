/*
 * Builds the system info panel view, either for a saved widget or as a preview with a white bubble
 * colour.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 系统信息面板
public class SystemPanelEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        // The preview works on a fresh widget from WidgetFactory and only sets its bubble colour
        // before inflating; nothing here saves it.
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#ffffff");
        return WidgetFactory.inflate(context, widget);
    }
}
