/*
 * Shows a countdown chip whose title is the user's format text filled with a day count derived
 * from a stored target date. The count is computed only in onInitView, so the text changes when
 * the view is rebuilt. Incoming intents and layout or root clicks trigger that by pushing a widget
 * update, and clicks also show a toast. Image clicks launch the stored app package, and item
 * clicks refresh the collection.
 */
package com.example.raccoon.dialogwidget.widget.chiptime;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.UsageStatsUtil;
import unnamed.WidgetType;

/**
 * 计时视图
 */
public class ChipTimeView extends BaseCollectionWidget {
    public ChipTimeView(Context context, AppWidget appWidget) {
        // The background is chosen the same way as in the text chip: direction text, then index,
        // then resource.
        super(context, AppUtils.getBackgroundRes(AppUtils.indexForName(appWidget.getWidgetStyle().getDirection() + "")), appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // The app package rides along as the "pkg" extra for the image click handler.
        setClickIntent(context, R.id.img, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
        setClickIntent(context, R.id.layout, new Intent());
        setClickIntent(context, R.id.root, new Intent());
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setBarColor(widgetStyle.getBubbleColor());
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());

        setColorValue(R.id.layout, widgetStyle.getGravity());
        String chatContent;//内容
        // The day count to the target date is the only argument to the user's format ("%d").
        long dayCount = UsageStatsUtil.toTimestamp(widgetFeature.getTimeTargetDate());
        // A format of "还有%d天" with a count of 5 gives "还有5天". A format with "%f" throws
        // IllegalFormatConversionException for the long, and a null format throws too. Either
        // exception is logged, and the error text is shown in place of the count.
        try {
            chatContent = String.format(widgetFeature.getTimeFormatText(), dayCount);
        } catch (Exception e) {
            e.printStackTrace();
            chatContent = "(表达式有误,请重新填写)";
        }
        // Whatever text results, valid or error, goes through the same font-type formatting as the
        // other chips.
        setHtmlTextWithFormat(R.id.title, chatContent, widgetStyle.getFontType());
        //设置用户头像
        setImageFromPath(context, R.id.img, widgetStyle.getImgPath());//头贴设置

    }

    @Override
    public void onItemClickEvent(int childViewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childViewId, Intent intent) {
        switch (childViewId) {
            case R.id.img:
                String pkgName = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkgName)) {
                    DrawboardActivity.startWithPackage(context, pkgName);
                }
                break;
            // Layout and root clicks redraw, which recomputes the count, then confirm with a
            // toast.
            default:
                FrameWorkWidget.updateWidget(context, widget);
                FrameWorkWidget.showToast(context, "计时数据已刷新");
                break;
        }
    }

    @Override
    public void onConfigure() {

    }
}
