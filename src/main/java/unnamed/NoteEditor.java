/*
 * Creates the text card's views: the live one from the widget as stored, and the preview from a
 * new widget given sample text, a translucent white bubble and a grey-blue font.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 卡片·文字
public class NoteEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("我做得最正确的一件事就是买了会话微件会员");
        WidgetStyle style = widget.getWidgetStyle();
        // #73FFFFFF is ARGB: white at alpha 0x73 out of 0xFF, about 45% opaque.
        style.setBubbleColor("#73FFFFFF");
        style.setFontColor("#455a64");
        style.setFontType(1);
        return WidgetFactory.inflate(context, widget);
    }
}
