/*
 * Renders an analog-clock card widget whose layout is picked from the stored clock style, then
 * styles its background, selection slot and clock padding. The card's tap carries the configured
 * app package name, and a child click on the card's root reads it back to open that package
 * through DrawboardActivity. The intent and bind callbacks redraw the whole widget, and an item
 * click refreshes the collection.
 */
package com.example.raccoon.dialogwidget.widget.cardanalogclock2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CardAndroid12AnalogClock2View extends BaseCollectionWidget {

    public CardAndroid12AnalogClock2View(Context context, AppWidget appWidget) {
        // Style values map to layouts out of numeric order: 1→08, 2→06, 3→07, 4→02, 5→03, 6→04,
        // 7→09; any other value, such as 0 or 8, falls through to the 01 layout.
        super(context, ((appWidget.getWidgetStyle().getAnalogClockStyle() == 1)
                ? R.layout.card_android_12_analog_clock_2_08
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 2)
                ? R.layout.card_android_12_analog_clock_2_06
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 3)
                ? R.layout.card_android_12_analog_clock_2_07
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 4)
                ? R.layout.card_android_12_analog_clock_2_02
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 5)
                ? R.layout.card_android_12_analog_clock_2_03
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 6)
                ? R.layout.card_android_12_analog_clock_2_04
                : (appWidget.getWidgetStyle().getAnalogClockStyle() == 7)
                ? R.layout.card_android_12_analog_clock_2_09
                : R.layout.card_android_12_analog_clock_2_01), appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        Integer padding = style.getAnalogClockPadding();
        // A null stored padding falls back to 8 pixels, while a stored 0 is kept and gives no
        // padding.
        setPaddingPixels(R.id.analog_clock, padding == null ? 8 : padding);
    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        // The package name rides on the click intent under "pkg", so onChildClickEvent can recover
        // it later without reading the feature again.
        setClickIntent(context, R.id.parent_layout, new Intent().putExtra("pkg", feature.getAppPkgName()));
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onConfigure() {}

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onInitAdapter() {}

    @Override
    public void onItemClickEvent(int layoutId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int layoutId, Intent intent) {
        if (layoutId == R.id.parent_layout) {
            String pkg = intent.getStringExtra("pkg");
            // An empty or missing package leaves the tap doing nothing instead of starting the
            // activity.
            if (!TextUtils.isEmpty(pkg)) {
                DrawboardActivity.startWithPackage(context, pkg);
            }
        }
    }
}
