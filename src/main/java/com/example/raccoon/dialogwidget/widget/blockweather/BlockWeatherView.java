/*
 * Renders a weather block from the stored style, the feature settings and the cached weather
 * record, and wires its two tap targets. onInitView draws the location, a temperature summary and
 * an icon. onLoadData attaches click intents that come back through onChildClickEvent: the icon
 * opens the package carried in its intent, and any other tap restarts WeatherDataService with the
 * flag true. onBindItem restarts the same service with false and onIntent with true; what the flag
 * changes is decided inside DataSourceService.
 */
package com.example.raccoon.dialogwidget.widget.blockweather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.weather.datasource.WeatherDataService;

import unnamed.BaseCollectionWidget;
import unnamed.WeatherIconResolver;
import unnamed.WidgetType;

public class BlockWeatherView extends BaseCollectionWidget {

    public BlockWeatherView(Context context, AppWidget widget) {
        this(context, R.layout.app_widget_block_weather, widget);
    }

    /**
     * This constructor takes a layout so a subclass such as CardWeatherView can supply its own
     * layout and reuse this rendering.
     */
    public BlockWeatherView(Context context, int layoutId, AppWidget widget) {
        super(context, layoutId, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setTextColorSafe(R.id.tvTemp, widgetStyle.getFontColor());
        setTextColorSafe(R.id.tvTemp2, widgetStyle.getFontColor());

        String weather = "*";
        String tvTemp2 = String.format("%sºC/%s/%s", weather, weather, weather);
        String location = "未知";

        Weather weatherData = loadWeather();
        if (weatherData != null) {
            weather = weatherData.getWea_img();
            location = weatherData.getCity();
            // The "dw" server formats temperature, wind and air level, for example 20 becomes
            // "20ºC/<win>/<air_level>". Any other server shows only temperature and condition, as
            // "20ºC/<wea>".
            if ("dw".equals(widgetFeature.getWeatherServer())) {
                tvTemp2 = String.format("%sºC/%s/%s", weatherData.getTem(), weatherData.getWin(), weatherData.getAir_level());
            } else {
                tvTemp2 = String.format("%sºC/%s", weatherData.getTem(), weatherData.getWea());
            }
        }
        setTextViewText(R.id.tvTemp, location);
        setTextViewText(R.id.tvTemp2, tvTemp2);
        // weather holds the record's icon code, or "*" when there is no record, and it is resolved
        // together with the server name.
        setImageViewResource(R.id.ivWeather, WeatherIconResolver.resolveIcon(widgetFeature.getWeatherServer(), weather));
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // The background gets an empty intent only so that its tap reaches onChildClickEvent and
        // takes the refresh branch.
        setClickIntent(context, R.id.vBgPadding, new Intent());
        // The package name travels inside the click intent and is read back as "pkg" in
        // onChildClickEvent.
        setClickIntent(context, R.id.ivWeather, new Intent().putExtra("pkg", widgetFeature.getWeatherAppPkgName()));
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onItemClickEvent(int position, Intent itemIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childId, Intent itemIntent) {
        switch (childId) {
            case R.id.ivWeather: {
                String pkg = itemIntent.getStringExtra("pkg");
                // A missing or empty package name makes the icon tap do nothing.
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            }
            // vBgPadding and any unlisted child id both force a data refresh.
            case R.id.vBgPadding:
            default:
                DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
                break;
        }
    }

    @Override
    public void onBindItem(Intent newIntent, WidgetType type) {
        /*刷新数据源*/
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        /*刷新数据源*/
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
    }
}
