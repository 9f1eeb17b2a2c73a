/*
 * Implements a tap counter that draws the stored count, prompt text and optional summary from the
 * widget's feature record in the style's font colour. A tap on the container adds one and a tap on
 * the count view subtracts one. Either way, the feature is saved with update and then the widget
 * is redrawn, so the next onInitView reads the new count.
 */
package com.example.raccoon.dialogwidget.widget.blockcounttool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class BlockCountToolView extends BaseCollectionWidget {

    public BlockCountToolView(Context context, int layoutId, AppWidget appWidget) {
        super(context, layoutId, appWidget);
    }

    public BlockCountToolView(Context context, AppWidget appWidget) {
        super(context, R.layout.block_count_tool, appWidget);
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
    public void onConfigure() {

    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.tvCountSub, new Intent());
        setClickIntent(context, R.id.llContainer, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        // isEmpty treats null and "" alike, and in either case the summary view is hidden rather
        // than shown blank.
        if (TextUtils.isEmpty(feature.getSummaryText())) {
            setViewVisibility(R.id.tvSummary, View.GONE);
        } else {
            setViewVisibility(R.id.tvSummary, View.VISIBLE);
            setTextViewText(R.id.tvSummary, feature.getSummaryText());
        }
        setTextViewText(R.id.tvCharAction, feature.getChatContent());
        // Concatenating with "" turns the int count into text; for example, -2 becomes "-2".
        setTextViewText(R.id.tvCountSub, feature.getCountNum() + "");

        setTextColorSafe(R.id.tvCharAction, style.getFontColor());
        setTextColorSafe(R.id.tvSummary, style.getFontColor());
        setTextColorSafe(R.id.tvCountSub, style.getFontColor());
    }

    @Override
    public void onItemClickEvent(int viewId, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent data) {
        WidgetFeature feature = widget.getWidgetFeature();
        // No bound is applied, so repeated decrements take the count below zero.
        switch (viewId) {
            case R.id.llContainer:
                feature.setCountNum(feature.getCountNum() + 1);
                break;
            case R.id.tvCountSub:
                feature.setCountNum(feature.getCountNum() - 1);
                break;
            default:
                break;
        }
        // The record is written on every child click, including unmatched ids where the count is
        // unchanged, and then the widget is redrawn to show the current value.
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(context, widget);
    }
}
