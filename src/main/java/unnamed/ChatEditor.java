/*
 * Creates the chat widget's views by inflating its layout. For the preview, a fresh widget first
 * gets a sample message and a translucent bubble with white text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 实时聊天：视图自己排好左右两侧的气泡
public class ChatEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("在吗？");
        WidgetStyle style = widget.getWidgetStyle();
        // Eight hex digits put alpha first, so 80 here is 128 of 255, about half opacity.
        style.setBubbleColor("#8064b5f6");
        style.setFontColor("#FFFFFF");
        return WidgetFactory.inflate(context, widget);
    }
}
