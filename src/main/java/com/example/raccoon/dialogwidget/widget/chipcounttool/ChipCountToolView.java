/*
 * Draws a counter chip whose label is the feature's format text followed by countNum, and turns
 * taps into count changes. onLoadData gives the avatar, the minus button and the chip their click
 * intents, and onChildClickEvent tells them apart by view id. Each change is written to the
 * feature row and the widget is redrawn, so onInitView shows the new number on the next draw.
 */
package com.example.raccoon.dialogwidget.widget.chipcounttool;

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

/**
 * 弹幕·计数器: ChipTextView's chip showing countFormatText and countNum. A tap on the chip adds
 * one, a tap on tvCountSub takes one off, the avatar opens feature.appPkgName.
 */
public class ChipCountToolView extends BaseCollectionWidget {

    public ChipCountToolView(Context context, AppWidget appWidget) {
        // The background resource is chosen from the style's direction, turned into a string and
        // mapped through AppUtils.indexForName.
        super(context, AppUtils.getBackgroundRes(AppUtils.indexForName(appWidget.getWidgetStyle().getDirection() + "")), appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setBarColor(widgetStyle.getBubbleColor());
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setColorValue(R.id.layout, widgetStyle.getGravity());
        // e.g. "今日喝水次数" and 5 give "今日喝水次数 5"
        String text = firstNonEmpty(widgetFeature.getCountFormatText(), "") + " " + widgetFeature.getCountNum();
        setHtmlTextWithFormat(R.id.title, text, widgetStyle.getFontType());
        // The minus button is shown on every draw, in the label's colour.
        setViewVisibility(R.id.tvCountSub, View.VISIBLE);
        setTextColorSafe(R.id.tvCountSub, widgetStyle.getFontColor());
        setImageFromPath(context, R.id.img, widgetStyle.getImgPath());
    }

    @Override
    public void onLoadData() {
        // Only the avatar's intent carries the package; the other two are empty, and their view id
        // alone tells the clicks apart.
        setClickIntent(context, R.id.img, new Intent().putExtra("pkg", widget.getWidgetFeature().getAppPkgName()));
        setClickIntent(context, R.id.tvCountSub, new Intent());
        setClickIntent(context, R.id.layout, new Intent());
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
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
        WidgetFeature feature = widget.getWidgetFeature();
        switch (viewId) {
            // The avatar only opens the drawboard for the package and returns before the count is
            // touched.
            case R.id.img:
                String pkgName = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkgName)) {
                    DrawboardActivity.startWithPackage(context, pkgName);
                }
                return;
            case R.id.tvCountSub:
                // Decrement: a count of 5 becomes 4, and the label ends in " 4" after the redraw.
                feature.setCountNum(feature.getCountNum() - 1);
                break;
            default:
                // Any other child, including the chip layout, adds one.
                feature.setCountNum(feature.getCountNum() + 1);
                break;
        }
        // Saved before the redraw so the next onInitView reads the new count.
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(context, widget);
    }
}
