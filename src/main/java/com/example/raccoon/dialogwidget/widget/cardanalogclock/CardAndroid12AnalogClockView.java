/*
 * Android-12-style analog clock widget whose layout is fixed at construction: clock style 1 picks
 * the dark layout and any other value the light one. onInitView applies the background, selection
 * bubble and container padding. onLoadData attaches the stored app package to the container click,
 * and a container tap opens DrawboardActivity for that package when it is non-empty. Binding and
 * intent events only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.cardanalogclock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetType;
import unnamed.BaseCollectionWidget;

public class CardAndroid12AnalogClockView extends BaseCollectionWidget {

    public CardAndroid12AnalogClockView(Context context, AppWidget appWidget) {
        // The layout is chosen here once, so a change of clock style takes effect only in a newly
        // built instance.
        super(context, appWidget.getWidgetStyle().getAnalogClockStyle() == 1 ? R.layout.widget_analog_clock_android12_dark : R.layout.widget_analog_clock_android12_light, appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());

        Integer analogClockPadding = widgetStyle.getAnalogClockPadding();
        // An unset (null) padding falls back to 8.
        setPaddingPixels(R.id.analog_clock_container, analogClockPadding == null ? 8 : analogClockPadding);
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // The "pkg" extra set here is read back in onChildClickEvent when the container is tapped.
        setClickIntent(context, R.id.widget_container, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        if (viewId == R.id.widget_container) {
            String pkgName = intent.getStringExtra("pkg");
            // An absent or empty package name leaves the tap with no effect.
            if (!TextUtils.isEmpty(pkgName)) {
                DrawboardActivity.startWithPackage(context, pkgName);
            }
        }

    }

}
