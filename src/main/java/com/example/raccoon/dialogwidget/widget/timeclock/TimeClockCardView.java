/*
 * Builds a clock card widget showing the time and date in the configured time zone and clock
 * format, a custom chat line shown either as a marquee or as plain text, and a weather block with
 * an icon, city and temperature. onLoadData attaches click intents that carry the chosen app
 * package for the date, time and weather areas, and onChildClickEvent reads that "pkg" extra back
 * to launch the app. Tapping the outer layout, onIntent and onBindItem instead start
 * WeatherDataService through DataSourceService. Weather values come from loadWeather when the view
 * is built, with placeholders when none is stored.
 */
package com.example.raccoon.dialogwidget.widget.timeclock;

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
import unnamed.ClockFormatter;
import unnamed.WeatherIconResolver;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

/*
时钟
 */
public class TimeClockCardView extends BaseCollectionWidget {
    public TimeClockCardView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_time_clock, appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());//背景

        setTextColorSafe(R.id.txtDate, style.getFontColor());
        setTextColorSafe(R.id.txtTime, style.getFontColor());
        setTimeZoneText(R.id.txtDate, feature.getTimeZone());//时区设定
        setTimeZoneText(R.id.txtTime, feature.getTimeZone());
        setTextColorSafe(R.id.txtWeather, style.getFontColor());
        setColorOrFallback(R.id.line, style.getFontColor(), WidgetRemoteViews.fallbackColor);
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());//聊天气泡

        // The stored clock format string is parsed and turned into HTML, so the time view can show
        // it with markup. The date and time views get the widget's time zone just above.
        setHtmlText(R.id.txtTime, ClockFormatter.toHtml(ClockFormatter.parseFormat(style.getClockFormat())));//设定时间格式

        // Exactly one of txtMarquee and txtChat2 ends up visible. A marquee value of 0 hides the
        // marquee view and picks txtChat2, and any other value hides txtChat2 and keeps
        // txtMarquee. The chosen view then gets the color, text and size.
        int textView = R.id.txtMarquee;
        if (style.getMarquee() == 0) {//是否跑马灯
            setViewVisibility(R.id.txtMarquee, View.GONE);
            textView = R.id.txtChat2;
        } else {
            setViewVisibility(R.id.txtChat2, View.GONE);
        }
        setViewVisibility(textView, View.VISIBLE);

        setTextColorSafe(textView, style.getFontColor());
        setHtmlTextWithFormat(textView, firstNonEmpty(feature.getChatContent(), "(自定义文本)"), style.getFontType());
        setTextViewTextSize(textView, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        // With no weather loaded, the icon key and temperature stay "*" and the city stays "未知",
        // so the text still reads as two lines, for example "未知\n*℃".
        Weather weather = loadWeather();//加载weather数据
        String icon = "*";
        String temperature = "*";
        String city = "未知";
        if (weather != null) {
            icon = weather.getWea_img();
            temperature = weather.getTem();
            city = weather.getCity();
        }
        // The icon resource is looked up from the configured weather server together with the icon
        // key, including the "*" placeholder.
        int resId = WeatherIconResolver.getIconResId(feature.getWeatherServer(), icon);
        setImageViewResource(R.id.imgWeather, resId);//天气icon
        setTextViewText(R.id.txtWeather, String.format("%s\n%s℃", city, temperature));

        final int timeFontSize = style.getTimeClockFontSize();
        setTextViewTextSize(R.id.txtTime, TypedValue.COMPLEX_UNIT_SP, timeFontSize);
        // Date and weather text follow the time size at a fixed offset of 24sp below it. A time
        // size of 36 gives 12sp, and 48 gives 24sp.
        float scaleSize = timeFontSize - 36 + 12;
        setTextViewTextSize(R.id.txtDate, TypedValue.COMPLEX_UNIT_SP, scaleSize);//时间日期字体缩放
        setTextViewTextSize(R.id.txtWeather, TypedValue.COMPLEX_UNIT_SP, scaleSize);//天气城市字体缩放
    }

    @Override
    public void onBindItem(Intent data, WidgetType type) {
        // Binding an item starts the weather data source with false as the last argument, while a
        // tap on the layout and onIntent pass true.
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, false);
    }

    @Override
    public void onItemClickEvent(int itemId, Intent data) {
        refreshCollection();
    }

    @Override
    public void onInitAdapter() {

    }

    /**
     * The three app-launching cases read the "pkg" extra set in onLoadData and do nothing when the
     * package is empty or missing. Ids not listed here are ignored.
     */
    @Override
    public void onChildClickEvent(int id, Intent data) {
        switch (id) {
            case R.id.txtDate:
                String datePkg = data.getStringExtra("pkg");
                if (!TextUtils.isEmpty(datePkg)) {
                    DrawboardActivity.startWithPackage(context, datePkg);
                }
                break;
            case R.id.txtTime:
                String timePkg = data.getStringExtra("pkg");
                if (!TextUtils.isEmpty(timePkg)) {
                    DrawboardActivity.startWithPackage(context, timePkg);
                }
                break;
            case R.id.layWeather:
                String pkg = data.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            case R.id.lay:
                DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
                break;
        }
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, WeatherDataService.class, widget, true);
    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        setClickIntent(context, R.id.txtDate, new Intent().putExtra("pkg", feature.getDateAppPkgName()));
        setClickIntent(context, R.id.txtTime, new Intent().putExtra("pkg", feature.getTimeAppPkgName()));
        setClickIntent(context, R.id.layWeather, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
        setClickIntent(context, R.id.lay, new Intent());
    }

    @Override
    public void onConfigure() {

    }
}
