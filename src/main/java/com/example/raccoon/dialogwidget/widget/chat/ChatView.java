/*
 * Composes a chat widget from two nested bubbles. Each build clears the container, then adds a
 * freshly initialised left (other-party) bubble followed by a right (own) bubble, in that order. A
 * child click opens ChatDialogActivity for this widget. An item click refreshes the collection,
 * and bind and intent events refresh the widget.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.ChatDialogActivity;
import unnamed.WidgetType;

public class ChatView extends BaseCollectionWidget {
    public ChatView(Context context, AppWidget widget) {
        super(context, R.layout.appwidget_chat_layout, widget);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        // Clearing first keeps repeated builds from stacking new bubbles after the old ones.
        removeAllViews(R.id.container);
        ChatLeftView leftView = new ChatLeftView(context, widget);
        // Each child is initialised before it is added, so its views are filled when it is
        // attached.
        leftView.onInitView();
        addView(R.id.container, leftView);
        ChatRightView rightView = new ChatRightView(context, widget);
        rightView.onInitView();
        addView(R.id.container, rightView);
        setClickIntent(context, R.id.container, new Intent());
    }

    @Override
    public void onItemClickEvent(int position, Intent fillInIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childId, Intent fillInIntent) {
        // This opens ChatDialogActivity bound to this widget, whichever child id was clicked.
        DialogActivity.startDialogWithWidget(context, ChatDialogActivity.class, widget);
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
