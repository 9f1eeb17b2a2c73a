/*
 * Builds chat widget views. inflateView renders an existing AppWidget model. createView first gets
 * a fresh model from WidgetFactory, seeds a default chat text and a font size of 22 on its feature
 * and style records, and then inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class ChatWidgetFactory implements WidgetFactory.ViewFactory {
    @Override
    public View inflateView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createView(Context context) {
        // The feature and style objects are changed in place before inflation, so the returned
        // view shows these defaults.
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();

        // 设置默认文本
        widgetFeature.setChatContent("会话微件");
        widgetStyle.setDoraemonFontSize(22);

        // 实例化布局
        return WidgetFactory.inflate(context, widget);
    }
}
