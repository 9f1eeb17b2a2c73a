/*
 * Renders a chip widget whose title shows the stored chat content, and opens a parcel query page
 * for the stored express number when a registered child view is clicked. The constructor picks a
 * background layout by matching the style's direction value against BackgroundUtils names.
 * onInitView applies the bubble colour, font colour, size, alignment, text and image. Binding and
 * incoming intents only redraw the widget, and item clicks refresh the collection.
 */
package com.example.raccoon.dialogwidget.widget.chipexpress;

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

import unnamed.BackgroundUtils;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * 快递查询组件视图
 */
public class ChipExpressView extends BaseCollectionWidget {
    public ChipExpressView(Context context, AppWidget appWidget) {
        // The direction value is turned into text by concatenation, so a direction of 3 is looked
        // up by the name "3".
        super(context, resolveBackground(appWidget.getWidgetStyle().getDirection() + ""), appWidget);
    }

    /**
     * Scans every background id in order and returns the layout of the first whose name equals the
     * key. If nothing matches, including an empty or null key, it returns the layout for id 1.
     */
    private static int resolveBackground(String key) {
        for (int backgroundId : BackgroundUtils.backgroundIds()) {
            if (BackgroundUtils.backgroundName(backgroundId).equals(key)) {
                return BackgroundUtils.backgroundLayout(backgroundId);
            }
        }
        //最后无法获取的情况下返回一个默认background
        return BackgroundUtils.backgroundLayout(1);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // No data is fetched here. Binding only pushes the current widget state.
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        // Both intents carry no extras, so onChildClickEvent does the same thing whichever of the
        // two views was clicked.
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
        setBarColor(widgetStyle.getBubbleColor()); // 设置气泡颜色
        setTextColorSafe(R.id.title, widgetStyle.getFontColor()); // 设置字体颜色
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setColorValue(R.id.layout, widgetStyle.getGravity());//设置对齐方式
        setHtmlTextWithFormat(R.id.title, widgetFeature.getChatContent(), widgetStyle.getFontType());
        setImageFromPath(context, R.id.img, widgetStyle.getImgPath());//头贴设置
    }

    @Override
    public void onItemClickEvent(int childViewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childViewId, Intent intent) {
        String expressNum = widget.getWidgetFeature().getExpressNum();
        // A null or empty number shows a toast instead. Any other value, even blank spaces, is
        // placed into the query URL as its %s argument.
        if (!TextUtils.isEmpty(expressNum)) {
            String url = String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", expressNum);
            DrawboardActivity.startWithUrl(context, url);
        } else {
            FrameWorkWidget.showToast(context, "未填写快递单号");
        }
    }

    @Override
    public void onConfigure() {
    }
}
