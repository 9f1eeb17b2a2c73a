/*
 * Builds water-count widget views. createView makes a fresh model and sets a translucent white
 * bubble, a font color, a default count label, direction 1 and a count of 5, then inflates it.
 * inflateView renders an existing model as it is.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class WaterCountWidgetFactory implements WidgetFactory.ViewFactory {
    @Override
    public View inflateView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createView(Context context) {
        // 先创建小部件模型实例
        AppWidget widget = WidgetFactory.createWidget(this);

        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor("#80ffffff");
        widgetStyle.setFontColor("#455a64");
        // 设置默认文本
        widgetFeature.setCountFormatText("今日喝水次数");
        widgetStyle.setDirection(1);
        // The count and label go on the feature record and the colors and direction on the style
        // record, all before inflation, so the new view shows them.
        widgetFeature.setCountNum(5);

        // 实例化布局
        return WidgetFactory.inflate(context, widget);
    }
}
