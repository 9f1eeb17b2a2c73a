/*
 * Builds both the live view and the preview by inflating through WidgetFactory; the preview uses a
 * widget that WidgetFactory.createWidget makes for this factory, not a stored one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 未设置：没有样例值
public class ConfigEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        return WidgetFactory.inflate(context, widget);
    }
}
