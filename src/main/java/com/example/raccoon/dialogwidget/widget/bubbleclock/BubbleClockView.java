/*
 * Shows a clock inside a chat-bubble layout that is chosen by the style's bubble direction. The
 * constructor picks the layout before the base class is built. onInitView applies the bubble
 * colour and radius, the clock format, time zone, font and icon. onLoadData puts the date app's
 * package into the background tap intent, and onChildClickEvent uses it to open that app. onIntent
 * and onBindItem only redraw through FrameWorkWidget.refreshWidget and start no data source.
 */
package com.example.raccoon.dialogwidget.widget.bubbleclock;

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

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class BubbleClockView extends BaseCollectionWidget {

    public BubbleClockView(Context context, AppWidget widget) {
        // layoutFor is static because it must run before the super constructor call.
        super(context, layoutFor(widget), widget);
    }

    /*按气泡方向匹配布局，未匹配时取第一种*/
    private static int layoutFor(AppWidget widget) {
        // The direction number becomes a string, so direction 2 is compared as "2" against each
        // name produced by AppUtils.toDigitStringA.
        String direction = widget.getWidgetStyle().getDirection() + "";
        for (int tabId : AppUtils.tabIds()) {
            String name = AppUtils.toDigitStringA(tabId);
            if (name.equals(direction)) {
                return AppUtils.getLayoutRes(tabId);
            }
        }
        // When no tab name matches, the layout for tab id 1 is used.
        return AppUtils.getLayoutRes(1);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        int radius = widgetStyle.getBubbleRadius();
        // A stored radius of 0 is treated as unset and becomes 4, so a bubble here is never drawn
        // with radius 0.
        if (radius == 0) {
            radius = 4;
        }
        showSelectedSlot(widgetStyle.getBubbleColor(), radius);
        setWidgetBackgroundColor(widgetStyle.getBubbleColor());

        // "MM/dd HH:mm" is given to firstNonEmpty as the second choice after the feature's own
        // format.
        String clockFormat = firstNonEmpty(widgetFeature.getClockFormat(), "MM/dd HH:mm");
        setHtmlText(R.id.tvClock, clockFormat);
        setTimeZoneText(R.id.tvClock, widgetFeature.getTimeZone());

        setTextColorSafe(R.id.tvClock, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.tvClock, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        // The bubble layouts are shared with the text bubbles: the clock shows in place of the text.
        setViewVisibility(R.id.tvText, View.GONE);
        setViewVisibility(R.id.tvClock, View.VISIBLE);
        setColorValue(R.id.vBgPadding, widgetStyle.getGravity());

        setImageFromPath(context, R.id.ivIcon, widgetStyle.getImgPath());
        setPaddingDip(R.id.ivIcon, widgetStyle.getImgPadding());
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        /*点击事件*/
        setClickIntent(context, R.id.vBgPadding, new Intent().putExtra("pkg", widgetFeature.getDateAppPkgName()));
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
        // Every child tap is handled the same way whatever its id; only vBgPadding is given a
        // click intent here. An empty package name does nothing.
        String pkg = itemIntent.getStringExtra("pkg");
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.startWithPackage(context, pkg);
        }
    }

    @Override
    public void onBindItem(Intent newIntent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);
    }
}
