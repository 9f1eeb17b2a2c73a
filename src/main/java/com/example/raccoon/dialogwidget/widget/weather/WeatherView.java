/*
 * Shows the stored weather in TextView's bubble as city, temperature with ℃, and condition, and
 * hands fetching to WeatherDataService through DataSourceService. The avatar opens the package
 * from the feature's weather app field, not the general app field. A system update (onBindItem)
 * starts the service with false; a user update or a bubble tap starts it with true.
 */
package com.example.raccoon.dialogwidget.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidget.widget.weather.datasource.WeatherDataService;

import unnamed.WidgetType;

/**
 * 气泡·天气: the bubble of TextView showing "city tem℃ wea" of the stored weather. The avatar
 * opens the weather app; the bubble fetches the weather again.
 */
public class WeatherView extends TextView {

    public WeatherView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // loadWeather can give null, for example before any fetch has stored a row; then the
        // placeholder text asks for a refresh.
        Weather weather = loadWeather();
        // With city "A", tem "21" and wea "B", the format gives "A 21℃ B".
        String showText = weather != null
                ? String.format("%s %s℃ %s", weather.getCity(), weather.getTem(), weather.getWea())
                : "请重新刷新数据";
        setHtmlTextWithFormat(R.id.tvText, showText, widget.getWidgetStyle().getFontType());
    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        // The avatar intent carries the weather app package, which onChildClickEvent reads back
        // from "pkg".
        setClickIntent(context, R.id.launchApp, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
        setClickIntent(context, R.id.vBgPadding, new Intent());
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // A system update starts a fetch with false instead of redrawing; the redraw follows once
        // the service has stored data.
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        // A user update starts the same fetch but with true, the only difference from the system
        // path.
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.launchApp:
                String pkg = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            default:
                // A bubble tap behaves like a user update and fetches the weather again.
                DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
                break;
        }
    }
}
