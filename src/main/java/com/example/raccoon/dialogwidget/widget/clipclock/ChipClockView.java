/*
 * Renders a single-chip clock widget on one of the shared chip layouts. The constructor resolves
 * the layout from the style's direction. onInitView fills in the colors, font size, image and a
 * clock text in the feature's format and time zone. onLoadData attaches one click intent carrying
 * the date app package, and a child click opens DrawboardActivity for that package. onIntent and
 * onBindItem only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.clipclock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BackgroundUtils;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class ChipClockView extends BaseCollectionWidget {

    // Looks up the id whose name matches the widget's direction, falling back to 1
    private static int findDirectionId(AppWidget widget) {
        // The direction number is compared as a string, so direction 2 matches the first id whose
        // name is exactly 2; ids are tried in the order allIds returns them.
        String direction = widget.getWidgetStyle().getDirection() + "";
        for (int id : BackgroundUtils.allIds()) {
            String name = BackgroundUtils.nameOf(id);
            if (name.equals(direction)) return id;
        }
        return 1;
    }

    public ChipClockView(Context context, AppWidget widget) {
        super(context, BackgroundUtils.layoutOf(findDirectionId(widget)), widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setBarColor(style.getBubbleColor());
        setTextColorSafe(R.id.appwidget_text, style.getFontColor());
        setTextViewTextSize(R.id.appwidget_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setColorValue(R.id.layout, style.getGravity());
        // Passes MM/dd HH:mm to firstNonEmpty as the fallback for the feature's clock format.
        setHtmlText(R.id.appwidget_text, firstNonEmpty(feature.getClockFormat(), "MM/dd HH:mm"));
        setTimeZoneText(R.id.appwidget_text, feature.getTimeZone());
        setImageFromPath(context, R.id.img, style.getImgPath());
        // The chip layouts are shared with the text chips: the clock shows in place of the title.
        setViewVisibility(R.id.title, View.GONE);
        setViewVisibility(R.id.appwidget_text, View.VISIBLE);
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
        // This is the only click intent set here; it carries the date app package that
        // onChildClickEvent reads.
        setClickIntent(context, R.id.layout, new Intent().putExtra("pkg", feature.getDateAppPkgName()));
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent extra) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent extra) {
        String pkg = extra.getStringExtra("pkg");
        // A null or empty package leaves the click without effect.
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.startWithPackage(context, pkg);
        }
    }

}
