/*
 * Renders the right, own bubble of a chat widget. Unlike ChatLeftView, the bubble colour, font
 * colour and image path come from the widget's style, and the nickname and text come from its
 * feature, which is read as-is without reloading. ChatView creates this view and calls onInitView
 * before nesting it. An item click refreshes the collection, while bind and intent events refresh
 * the whole widget.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.DensityUtils;
import unnamed.WidgetType;

public class ChatRightView extends BaseCollectionWidget {

    public ChatRightView(Context context, AppWidget appWidget) {
        super(context, R.layout.appwidget_chat_right_layout, appWidget);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // The feature is used without a null check, so the widget passed in must already have it
        // loaded.
        WidgetFeature feature = widget.getWidgetFeature();
        showSelectedSlot(widgetStyle.getBubbleColor(),
                widgetStyle.getBubbleRadius() == 0 ? 4 : widgetStyle.getBubbleRadius());
        setWidgetBackgroundColor(widgetStyle.getBubbleColor());
        // This visibility is overridden by the chatNickShow check below, and only the nickname
        // text remains from this branch.
        if (TextUtils.isEmpty(feature.getNick())) {
            setViewVisibility(R.id.spendTimeTextView, View.GONE);
        } else {
            setViewVisibility(R.id.spendTimeTextView, View.VISIBLE);
            setTextViewText(R.id.spendTimeTextView, feature.getNick());
        }
        // A value of 0 shows the nickname view, and any other value hides it.
        if (widgetStyle.getChatNickShow() == 0) {
            setViewVisibility(R.id.spendTimeTextView, View.VISIBLE);
        } else {
            setViewVisibility(R.id.spendTimeTextView, View.GONE);
        }
        setTextColorSafe(R.id.contentTextView, widgetStyle.getFontColor());
        // The content goes in unchanged, with no placeholder for empty text.
        setHtmlTextWithFormat(R.id.contentTextView, feature.getChatContent(), widgetStyle.getFontType());
        setTextViewTextSize(R.id.contentTextView, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setImageFromPath(context, R.id.emojiImageView, widgetStyle.getImgPath());
        // The dp padding is converted to pixels and applied on every side of the image.
        int padding = DensityUtils.dpToPx(context, widgetStyle.getImgPadding());
        setViewPadding(R.id.emojiImageView, padding, padding, padding, padding);
    }

    @Override
    public void onItemClickEvent(int position, Intent fillInIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childId, Intent fillInIntent) {

    }

    @Override
    public void onBindItem(Intent fillInIntent, WidgetType widgetType) {
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onConfigure() {

    }
}
