/*
 * Builds the views of the chip widget whose text comes from a sentence set. createView inflates a
 * stored widget unchanged. createPreview starts from a fresh widget, fills in sample chat text, a
 * second text and the bubble and font colours, then inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 弹幕·句子集
public class ChipSentenceEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        // Nothing here calls update, so the sample values only shape this preview view.
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("我做得最正确的一件事就是买了会话微件会员");
        feature.setHitokotoAnother("干脆面");
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#8064b5f6");
        style.setFontColor("#FFFFFF");
        return WidgetFactory.inflate(context, widget);
    }
}
