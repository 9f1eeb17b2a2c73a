/*
 * Builds the text block's live view and a preview that shows a short sample greeting on a
 * half-transparent white bubble with dark text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 方块·文字
public class BlockTextEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("早安");
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#80ffffff");
        style.setFontColor("#455a64");
        return WidgetFactory.inflate(context, widget);
    }
}
