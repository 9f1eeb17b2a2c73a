/*
 * Builds a clock widget that also shows a user-defined text line and a city-and-temperature line.
 * onInitView applies colours, sizes and text from the widget's style and feature, and fills the
 * weather line from loadWeather, using placeholders when nothing is stored. onLoadData puts the
 * target package under "pkg" in the calendar and weather click intents. onChildClickEvent reads
 * that package back to open DrawboardActivity, or starts WeatherDataService for a nav bar click.
 * onIntent and onBindItem also start WeatherDataService, with true and false for the last
 * argument.
 */
package com.example.raccoon.dialogwidget.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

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

public class ClockView extends BaseCollectionWidget {
  public ClockView(Context context, AppWidget appWidget) {
    super(context, R.layout.widget_clock, appWidget);
  }

  @Override
  public void onInitAdapter() {

  }

  @Override
  public void onInitView() {
    // Style and feature are dereferenced without a null check, so the widget must carry both.
    WidgetStyle style = widget.getWidgetStyle();
    WidgetFeature feature = widget.getWidgetFeature();
    setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
    setTextColorSafe(R.id.element_clock, style.getFontColor());
    setTimeZoneText(R.id.element_clock, feature.getTimeZone());
    setTextColorSafe(R.id.element_temperature, style.getFontColor());
    showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

    // Either the plain text view or the marquee view is shown, depending on the style
    int elementId = style.getMarquee() == 0 ? R.id.summary : R.id.element_marquee;
    // A marquee value of 0 shows the summary view, and any other value shows element_marquee; for
    // example, 1 hides summary and shows element_marquee.
    int idToGone = style.getMarquee() == 0 ? R.id.element_marquee : R.id.summary;
    setViewVisibility(idToGone, View.GONE);
    setViewVisibility(elementId, View.VISIBLE);

    // The colour, text and size calls go to whichever of the two views was made visible above.
    setTextColorSafe(elementId, style.getFontColor());
    // An empty chat content is replaced by the placeholder text, so the line is never blank.
    setHtmlTextWithFormat(elementId, firstNonEmpty(feature.getChatContent(), "(自定义文本)"), style.getFontType());
    setTextViewTextSize(elementId, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
    Weather weather = loadWeather();
    // These placeholders stay when no weather is stored.
    String tem = "*", city = "未知", wea_img = "*";
    // When a record exists, each of its fields is copied as stored, even if empty, so no
    // placeholder survives.
    if (weather != null) {
      wea_img = weather.getWea_img();
      tem = weather.getTem();
      city = weather.getCity();
    }
    // Without stored weather, the icon lookup receives the "*" placeholder as its key.
    setImageViewResource(R.id.element_weather_icon, WeatherIconResolver.getIconResId(feature.getWeatherServer(), wea_img));
    // For example, city "X" and temperature "20" give "X 20℃", and no weather gives the
    // placeholder city followed by "*℃".
    setTextViewText(R.id.element_temperature, String.format("%s %s℃", city, tem));
    // The temperature line and the clock both use the clock font size, not the general font size.
    setTextViewTextSize(R.id.element_temperature, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
    setTextViewTextSize(R.id.element_clock, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
  }

  @Override
  public void onLoadData() {
    WidgetFeature feature = widget.getWidgetFeature();
    setClickIntent(context, R.id.widget_nav_bar, new Intent());
    // The calendar and weather intents carry their app package under "pkg", which
    // onChildClickEvent reads back.
    setClickIntent(context, R.id.element_calendar, new Intent().putExtra("pkg", feature.getDateAppPkgName()));
    setClickIntent(context, R.id.element_weather, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
    setClickIntent(context, R.id.widget_nav_bar, new Intent());
  }

  @Override
  public void onItemClickEvent(int id, Intent intent) {
    // Item clicks only refresh the collection; weather data is not reloaded here.
    refreshCollection();
  }

  @Override
  public void onChildClickEvent(int id, Intent intent) {
    switch (id) {
      case R.id.widget_nav_bar:
        // A nav bar click starts WeatherDataService with the flag set to true, the same call that
        // onIntent makes.
        DataSourceService.startDataSource(
            context, WeatherDataService.class, widget, true);
        break;
      case R.id.element_calendar:
      case R.id.element_weather:
        String pkg = intent.getStringExtra("pkg");
        // A missing or empty package opens nothing, so an unconfigured calendar or weather app
        // leaves the click with no effect.
        if (!TextUtils.isEmpty(pkg)) {
          DrawboardActivity.startWithPackage(context, pkg);
        }
        break;
    }
  }

  @Override
  public void onIntent(Intent intent) {
    DataSourceService.startDataSource(
        context, WeatherDataService.class, widget, true);
  }

  @Override
  public void onBindItem(Intent intent, WidgetType type) {
    // Unlike onIntent and the nav bar click, binding passes false for the last argument.
    DataSourceService.startDataSource(
        context, WeatherDataService.class, widget, false);
  }

  @Override
  public void onConfigure() {

  }
}
