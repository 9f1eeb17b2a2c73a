/*
 * Button item that forces a fresh weather fetch for the widget being designed, by clearing its
 * stored update time.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * Fetches the weather now, past the ten-minute cache (F.weatherUpdateTime cleared).
 */
public class WeatherUpdateItem extends ButtonItem {

    public WeatherUpdateItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "立即更新天气";
    }

    @Override
    public void onClick(View v) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Zero marks the stored weather as old. It is written before reloadData runs, so the
        // reload reads the cleared value.
        target.setWeatherUpdateTime(0);
        target.update(target.getId());
        reloadData();
    }
}
