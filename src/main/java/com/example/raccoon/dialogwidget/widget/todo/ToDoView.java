package com.example.raccoon.dialogwidget.widget.todo;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AddToDoDialog;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class ToDoView extends BaseCollectionWidget {

    public ToDoView(Context context, AppWidget widget) {
        super(context, R.layout.widget_todo_layout, widget);
    }

    @Override
    public void onBindItem(Intent fillIntent, WidgetType type) {
        // Every bind redraws the whole widget; fillIntent and type are not used.
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setTextOrDefault(R.id.chat_title, feature.getChatContent(), "待办清单");
        setTextColorSafe(R.id.chat_title, style.getFontColor());
        setDrawableBitmap(context, R.id.duma_more, R.drawable.ic_more, style.getFontColor());
        setDrawableBitmap(context, R.id.chat_add, R.drawable.ic_add, style.getFontColor());
        setDrawableBitmap(context, R.id.empty_add, R.drawable.ic_empty, style.getFontColor());
        // Any non-zero shape applies square padding placed by shapeGravity; shape 0 clears the
        // padding so the frame fills the widget.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.frame, style.getShapeGravity());
        } else {
            setViewPadding(R.id.frame, 0, 0, 0, 0);
        }
    }

    @Override
    public void onLoadData() {
        setItemClickTemplate(R.id.frame1, new Intent());
        //发起正常的Click事件
        setClickIntent(context, R.id.chat_add, new Intent());
        setClickIntent(context, R.id.frame, new Intent());
        //填充数据
        setRemoteAdapter(R.id.frame1, new Intent(context, ToDoService.class));
    }

    @Override
    public void onInitAdapter() {
        //刚刚获取不到数据时才会加载的ui
        setClickIntent(context, R.id.empty_add, new Intent());
        // empty_add takes frame1's place when it has no rows, and the click intent above makes it
        // tappable.
        setEmptyView(R.id.frame1, R.id.empty_add);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent fillIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent fillIntent) {
        switch (viewId) {
            case R.id.chat_add:
                DialogActivity.startDialogWithWidget(context, AddToDoDialog.class, widget);
                break;
            // frame and empty_add share one redraw branch; clicks from any other view are ignored.
            case R.id.frame:
            case R.id.empty_add:
                FrameWorkWidget.updateWidget(context, widget);
                break;
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        //数据集有更改时需要调用notifyAppWidgetViewDataChanged()方法，这会直接调用onDataSetChanged
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.frame1);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }
}
