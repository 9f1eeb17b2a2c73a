/*
 * Renders the left, other-party bubble of a chat widget from the widget's style and the feature's
 * other-chat data. Only onInitView does work: it fills the bubble colour, corner radius, nickname,
 * text, font and image into the layout. ChatView builds this view and calls onInitView directly
 * before nesting it. Bind and intent events ask the framework to refresh the widget, while the
 * load, adapter, click and configure hooks do nothing.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.DensityUtils;
import unnamed.WidgetType;

public class ChatLeftView extends BaseCollectionWidget {

    /**
     * onInitView sets this from the feature's other-chat data, and it is null until then.
     */
    public LeftChatData chatData;

    public ChatLeftView(Context context, AppWidget appWidget) {
        super(context, R.layout.appwidget_chat_left_layout, appWidget);

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        // The feature relation may not be loaded yet. Re-fetching with eager loading replaces this
        // view's widget so getWidgetFeature is non-null below.
        if (widget.getWidgetFeature() == null) {
            widget = LitePal.find(AppWidget.class, widget.getId(), true);
        }
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        chatData = widget.getWidgetFeature().getOtherChatData();
        // A stored radius of 0 falls back to 4: 0 gives 4, and 12 stays 12.
        showSelectedSlot(chatData.getBubbleColor(),
                widgetStyle.getBubbleRadius() == 0 ? 4 : widgetStyle.getBubbleRadius());
        setWidgetBackgroundColor(chatData.getBubbleColor());
        // The visibility set here is overwritten by the chatNickShow check just after. Only the
        // nickname text set here survives.
        if (TextUtils.isEmpty(chatData.getNick())) {
            setViewVisibility(R.id.spendTimeTextView, View.GONE);
        } else {
            setTextViewText(R.id.spendTimeTextView, chatData.getNick());
            setViewVisibility(R.id.spendTimeTextView, View.VISIBLE);
        }
        // chatNickShow 0 shows the nickname view even when the nickname is empty, and any other
        // value hides it.
        if (widgetStyle.getChatNickShow() == 0) {
            setViewVisibility(R.id.spendTimeTextView, View.VISIBLE);
        } else {
            setViewVisibility(R.id.spendTimeTextView, View.GONE);
        }
        setTextColorSafe(R.id.contentTextView, chatData.getFontColor());
        setTextViewTextSize(R.id.contentTextView, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        // Empty content is replaced by a placeholder saying the other party sent nothing.
        setHtmlTextWithFormat(R.id.contentTextView, TextUtils.isEmpty(chatData.getContent()) ? "(对方未发送内容)" : chatData.getContent(), widgetStyle.getFontType());
        setImageFromPath(context, R.id.emojiImageView, chatData.getImgPath());
        // Image padding is stored in dp, converted to pixels and applied equally on all four
        // sides.
        int padding = DensityUtils.dpToPx(context, widget.getWidgetStyle().getImgPadding());
        setViewPadding(R.id.emojiImageView, padding, padding, padding, padding);

    }

    @Override
    public void onItemClickEvent(int position, Intent fillInIntent) {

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
