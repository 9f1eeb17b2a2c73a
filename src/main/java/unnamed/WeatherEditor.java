/*
 * Builds the live view of the weather bubble widget, and a sample with a fixed city and colours.
 * The sample comes from an unsaved widget whose feature and style are set in memory before
 * WidgetFactory inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 气泡·天气：与卡片天气同样的预览城市
public class WeatherEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        // The sample widget is never stored, so these values only affect the view built here.
        feature.setCityId("preview");
        feature.setCity("北京");
        WidgetStyle style = widget.getWidgetStyle();
        // "#80FFFFFF" is white at alpha 128, which makes the sample bubble half transparent.
        style.setBubbleColor("#80FFFFFF");
        style.setFontColor("#455a64");
        return WidgetFactory.inflate(context, widget);
    }
}
