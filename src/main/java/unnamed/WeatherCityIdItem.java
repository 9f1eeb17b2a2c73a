/*
 * Text input item for the city id of the widget being designed. It reads and writes the feature of
 * WidgetDesignActivity.currentWidget and saves each change as soon as it is made.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The weather's city id (F.cityId); a new id reloads the weather at once.
 */
public class WeatherCityIdItem extends TextInputItem {

    public WeatherCityIdItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置城市编号";
    }

    @Override
    public String getText() {
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getCityId();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Surrounding spaces are stripped so that a pasted id is stored without them.
        target.setCityId(text.trim());
        // Zeroing the update time marks the cached weather as old, so the next load fetches
        // weather for the new id instead of showing the previous one.
        target.setWeatherUpdateTime(0);
        target.update(target.getId());
        return true;
    }

    @Override
    public void refresh() {
        reloadData();
    }
}
