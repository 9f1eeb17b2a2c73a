/*
 * Theme preset whose live views inflate the stored widget unchanged. Its preview sets the bubble
 * and font colors on a fresh widget from this factory, inflates it, and then puts a drawable on
 * the inflated view's background layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class RedBubbleThemePreset implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // The colors are hex strings set on the preview widget's style.
        widgetStyle.setBubbleColor("#e57373");
        widgetStyle.setFontColor("#FFFFFF");

        View inflateView = WidgetFactory.inflate(context, widget);
        // The background drawable is applied to the inflated view through its widget_bg_layout id
        // rather than through the widget style, so this step must come after inflation.
        WidgetFactory.applyStyle(inflateView, R.id.widget_bg_layout, R.drawable.layout_bg_red);
        return inflateView;
    }
}
