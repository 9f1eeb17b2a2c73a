/*
 * Text input item for the city name of the widget being designed. It edits the feature of
 * WidgetDesignActivity.currentWidget and writes the row straight away.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The weather's city name (F.city); a new city reloads the weather at once.
 */
public class WeatherCityItem extends TextInputItem {

    public WeatherCityItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置城市";
    }

    @Override
    public String getText() {
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getCity();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // The name is stored trimmed, so leading or trailing spaces never reach the weather
        // request.
        target.setCity(text.trim());
        // Clearing the update time before saving makes the reload that refresh starts fetch
        // weather for the new city instead of reusing the cached result.
        target.setWeatherUpdateTime(0);
        target.update(target.getId());
        return true;
    }

    @Override
    public void refresh() {
        reloadData();
    }
}
