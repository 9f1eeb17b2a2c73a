/*
 * Builds chat-bubble widget views: real widgets inflate from their stored settings, while the
 * preview inflates a freshly created widget filled with sample text and colors.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class ChatBubbleViewFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget appWidget) {
        return WidgetFactory.inflate(context, appWidget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("木兰当户织");
        WidgetStyle ws = widget.getWidgetStyle();
        // The leading 80 is the alpha byte of an #AARRGGBB color, about half opacity.
        ws.setBubbleColor("#8064b5f6");
        ws.setFontColor("#FFFFFF");
        View view = WidgetFactory.inflate(context, widget);
        // The avatar is set on the inflated view, so this must come after inflate.
        WidgetFactory.setImage(view, R.id.right_avatar, R.drawable.avatar_0);
        return view;
    }
}
