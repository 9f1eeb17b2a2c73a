/*
 * Renders a single-chip weather widget. The constructor picks a background layout from the style's
 * direction, and onInitView paints the colors, font size, weather line and image from the widget's
 * style. onLoadData attaches click intents to the image, layout and root, and those clicks come
 * back through onChildClickEvent. There the image opens DrawboardActivity for the weather app
 * package carried in its intent, and the other targets restart WeatherDataService. onIntent and
 * onBindItem also start that service, passing true and false respectively as the last argument.
 */
package com.example.raccoon.dialogwidget.widget.chipweather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.weather.datasource.WeatherDataService;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class ChipWeatherView extends BaseCollectionWidget {

    public ChipWeatherView(Context context, AppWidget widget) {
        // The direction number is turned into a string, resolved to an index by name and then to a
        // background resource, which the superclass receives as the layout.
        super(context, AppUtils.getBackgroundRes(AppUtils.indexForName(widget.getWidgetStyle().getDirection() + "")), widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        widget.getWidgetFeature();

        setBarColor(style.getBubbleColor());
        setTextColorSafe(R.id.title, style.getFontColor());
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setColorValue(R.id.layout, style.getGravity());

        Weather weather = loadWeather();
        if (weather != null) {
            // With city Paris, tem 18 and wea Cloudy this gives Paris 18ºC Cloudy; tem is printed
            // as stored, with no unit conversion.
            String showText = String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea());
            setHtmlTextWithFormat(R.id.title, showText, style.getFontType());
        } else {
            // A null result from loadWeather shows a fixed refresh prompt in the title instead of
            // the weather line.
            setHtmlTextWithFormat(R.id.title, "请重新刷新数据", style.getFontType());
        }
        setImageFromPath(context, R.id.img, style.getImgPath());
    }


    @Override
    public void onConfigure() {
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        setClickIntent(context, R.id.img, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
        setClickIntent(context, R.id.layout, new Intent());
        setClickIntent(context, R.id.root, new Intent());
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, false);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent extra) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent extra) {
        switch (viewId) {
            case R.id.img:
                String pkg = extra.getStringExtra("pkg");
                // An image click whose pkg extra is null or empty does nothing; it does not fall
                // through to the data-source restart used by the other views.
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            default:
                DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
                break;
        }

    }


}
