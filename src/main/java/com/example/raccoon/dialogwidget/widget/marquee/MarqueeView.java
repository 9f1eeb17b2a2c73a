/*
 * Draws a card with a photo background and a coloured slot, with the feature's chatContent as a
 * single running line of text styled by the widget style. The only click target is the background,
 * and every child click opens NoteDialogActivity for this widget, where the text is edited. After
 * binds and intents the card is redrawn through updateWidget.
 */
package com.example.raccoon.dialogwidget.widget.marquee;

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

/**
 * 卡片·文字跑马灯: NoteView's card (photo background, card slot) with its text in one running line.
 * A tap opens the text editor.
 */
public class MarqueeView extends BaseCollectionWidget {

    public MarqueeView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_layout_marquee, appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setHtmlTextWithFormat(R.id.marquee_text, widgetFeature.getChatContent(), widgetStyle.getFontType());
        // firstNonEmpty chooses between the style's colour and WidgetColors.fallbackColor, so a
        // widget without its own colour still gets one.
        setTextColorSafe(R.id.marquee_text, firstNonEmpty(widgetStyle.getFontColor(), WidgetColors.fallbackColor));
        setTextViewTextSize(R.id.marquee_text, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        // 正方小部件
        if (widgetStyle.getShape() != 0) {
            // A non-zero shape pads the background into a square placed by shapeGravity.
            setSquarePadding(R.id.background, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.background, 0, 0, 0, 0);
        }
    }

    @Override
    public void onLoadData() {
        // An empty intent: only the view id matters, and onChildClickEvent opens the editor
        // whatever was tapped.
        setClickIntent(context, R.id.background, new Intent());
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
        // Item clicks only refresh the collection.
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        DialogActivity.startDialogWithWidget(context, NoteDialogActivity.class, widget);
    }
}
