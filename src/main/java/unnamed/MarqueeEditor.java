/*
 * Builds the views of the scrolling-text card: a live view from a stored widget, and a preview
 * from a fresh widget filled with sample text and fixed bubble and font colours.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 卡片·文字跑马灯
public class MarqueeEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        // The sample values are set on the new widget's records before inflating, so the preview
        // shows them.
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("会话微件：把想说的话放在桌面上滚动播放");
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#FFFFFF");
        style.setFontColor("#607d8b");
        return WidgetFactory.inflate(context, widget);
    }
}
