/*
 * Builds the bubble text widget's view. createView inflates the stored widget as it is.
 * createPreview fills a fresh widget from WidgetFactory with sample text and style first, so the
 * preview never reads saved data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 气泡·文字
public class TextEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("今天也要元气满满哦");
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#73FFFFFF");
        style.setFontColor("#455a64");
        // The font type is passed as is. Every setter here must run before the single inflate call
        // below, which reads them.
        style.setFontType(1);
        return WidgetFactory.inflate(context, widget);
    }
}
