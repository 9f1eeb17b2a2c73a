/*
 * Hosts the quick-start grid: it styles the frame and links the GridView to QuickStartService and
 * its factory. The empty view appears when the factory reports no items. onConfigure tells
 * AppWidgetManager the grid data changed, which makes the factory reload. A tap on the empty view
 * refreshes the collection and asks the user to pick shortcuts.
 */
package com.example.raccoon.dialogwidget.widget.quickstart;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * 快捷启动: the picked shortcuts in a grid (gridView, fed by QuickStartService). With none picked,
 * the empty view leads to the design screen.
 */
public class QuickStartView extends BaseCollectionWidget {

    public QuickStartView(Context context, AppWidget widget) {
        super(context, R.layout.widget_quick_start_grid, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        setTextColorSafe(R.id.quick_start_empty, style.getFontColor());
        // 0 keeps the layout's four columns
        if (style.getNewQuickStartColNum() != 0) {
            // setNumColumns is called through RemoteViews.setInt, so a stored 3 gives three
            // columns.
            setInt(R.id.gridView, "setNumColumns", style.getNewQuickStartColNum());
        }
        // A non-zero shape pads the root to a square placed by the shape gravity; otherwise all
        // padding is set to zero.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.quick_start_root, style.getShapeGravity());
        } else {
            setViewPadding(R.id.quick_start_root, 0, 0, 0, 0);
        }
    }

    @Override
    public void onInitAdapter() {
        // The launcher shows quick_start_empty in place of the grid while the factory has zero
        // items.
        setEmptyView(R.id.gridView, R.id.quick_start_empty);
    }

    @Override
    public void onLoadData() {
        // Each cell's fill-in intent is merged into this template when it is tapped.
        setItemClickTemplate(R.id.gridView, new Intent());
        // Binds the grid to QuickStartService, which builds a QuickStartFactory per request.
        setRemoteAdapter(R.id.gridView, new Intent(context, QuickStartService.class));
        setClickIntent(context, R.id.quick_start_empty, new Intent());
    }

    @Override
    public void onConfigure() {
        // Makes the launcher ask the grid's factory for fresh data and cells.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.gridView);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refresh(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        // Only the empty view is handled here; taps on cells go to the item views.
        if (viewId == R.id.quick_start_empty) {
            refreshCollection();
            FrameWorkWidget.showToast(context, "请选取要显示的快捷启动项");
        }
    }
}
