/*
 * Drives the clipboard widget. onInitView styles the frame, title and icons from the widget's
 * style and feature, onLoadData wires the list to ClipboardService and adds click intents, and
 * onConfigure asks AppWidgetManager to refresh the list. That refresh makes the framework call
 * ClipboardFactory.onDataSetChanged, which queries the items again. onBindItem and onIntent only
 * redraw the widget through FrameWorkWidget.
 */
package com.example.raccoon.dialogwidget.widget.clipboard;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.ClipboardDialog;
import unnamed.WidgetType;

public class ClipboardView extends BaseCollectionWidget {

    public ClipboardView(Context context, AppWidget widget) {
        super(context, R.layout.default_layout_clipboard, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        // The title comes from the feature's chat content, with a fixed default label passed as
        // the fallback.
        setTextOrDefault(R.id.clipboard_text_title, feature.getChatContent(), "粘贴板");
        setTextColorSafe(R.id.clipboard_text_title, style.getFontColor());
        setDrawableBitmap(context, R.id.clipboard_img_add, R.drawable.icon_material_add, style.getFontColor());
        setDrawableBitmap(context, R.id.clipboard_img_clip, R.drawable.icon_clipboard, style.getFontColor());
        // A nonzero shape adds square padding derived from the shape gravity; shape 0 sets all
        // four paddings to 0 explicitly.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.clipboard_layout, style.getShapeGravity());
        } else {
            setViewPadding(R.id.clipboard_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Passes this widget's app widget id and the list view id, so only this widget's list is
        // reloaded.
        manager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.clipboard_list);
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onLoadData() {
        // The list gets a click template here, while each row supplies its own intent in
        // ClipboardItemView.onItemSet.
        setItemClickTemplate(R.id.clipboard_list, new Intent());
        setClickIntent(context, R.id.clipboard_img_clip, new Intent());
        setClickIntent(context, R.id.clipboard_img_add, new Intent());
        setClickIntent(context, R.id.clipboard_layout, new Intent());
        // Rows come from ClipboardService, whose factory builds them.
        setRemoteAdapter(R.id.clipboard_list, new Intent(context, ClipboardService.class));
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent extra) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent extra) {
        // The clip and add icons open the clipboard dialog and a layout click only redraws the
        // widget. Other ids are ignored.
        switch (viewId) {
            case R.id.clipboard_img_add:
            case R.id.clipboard_img_clip:
                DialogActivity.startDialogWithWidget(context, ClipboardDialog.class, widget);
                break;
            case R.id.clipboard_layout:
                FrameWorkWidget.updateWidget(context, widget);
                break;
        }
    }

}
