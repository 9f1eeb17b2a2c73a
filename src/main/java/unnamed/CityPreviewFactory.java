/*
 * Inflates city-based widget views. The preview uses a sample widget that is given a city id, a
 * city name and a bubble colour before it is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 城市预览
public class CityPreviewFactory implements WidgetFactory.ViewFactory{
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget testAppWidget = WidgetFactory.createWidget(this);
        WidgetFeature feature = testAppWidget.getWidgetFeature();
        // The literal id "preview" and the city name are both stored on the feature before inflate
        // receives the widget.
        feature.setCityId("preview");
        feature.setCity("北京");

        WidgetStyle style = testAppWidget.getWidgetStyle();
        style.setBubbleColor("#80FFFFFF");

        return WidgetFactory.inflate(context, testAppWidget);
    }
}
