/*
 * Renders the note widget from its stored style and feature records and routes its clicks.
 * onInitView draws the background image with rounded corners, the note text as formatted HTML in
 * the chosen font, color and size, the bubble color, and a padding that depends on the shape
 * setting. onLoadData attaches a click intent to the background view. Child clicks open
 * NoteDialogActivity for this widget, item clicks refresh the collection, and both onIntent and
 * onBindItem ask FrameWorkWidget to redraw the whole widget.
 */
package com.example.raccoon.dialogwidget.widget.note;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.NoteDialogActivity;
import unnamed.WidgetColors;
import unnamed.WidgetType;

public class NoteView extends BaseCollectionWidget {

    public NoteView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_layout_note, appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.background, new Intent());
    }

    @Override
    public void onInitView() {
        // Style and feature are read from the widget once, and every setter below takes its values
        // from these two objects.
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // 设置背景图片和圆角
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        // 设置卡片样式
        setHtmlTextWithFormat(R.id.chat_content, widgetFeature.getChatContent(), widgetStyle.getFontType());
        // The stored font color goes first and WidgetColors.fallbackColor second into
        // firstNonEmpty, so an unset color in the style does not decide the text color on its own.
        setTextColorSafe(R.id.chat_content, firstNonEmpty(widgetStyle.getFontColor(), WidgetColors.fallbackColor));
        // The size is applied in SP units, so a stored 16 renders as 16 scaled pixels and follows
        // the user's font-size setting.
        setTextViewTextSize(R.id.chat_content, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        // A nonzero shape pads the background toward the stored gravity. Shape 0 sets all four
        // paddings to zero, so every rendering sets the background padding one way or the other.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.background, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.background, 0, 0, 0, 0);
        }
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
        // 在这里进行子视图的点击事件处理
        DialogActivity.startDialogWithWidget(context, NoteDialogActivity.class, widget);
    }

    @Override
    public void onConfigure() {
    }


}
