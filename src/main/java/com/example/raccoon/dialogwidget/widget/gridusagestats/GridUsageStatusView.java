/*
 * Hosts the usage-stats collection widget; a style column count of 1 picks the list layout, and
 * any other count picks the grid. onLoadData binds R.id.widget_list to GridUsageStatusService,
 * which supplies the rows, and sets the click templates. onConfigure tells AppWidgetManager that
 * the list data changed, so the collection asks its factory for fresh rows. The other callbacks
 * redraw the widget or refresh the collection.
 */
package com.example.raccoon.dialogwidget.widget.gridusagestats;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class GridUsageStatusView extends BaseCollectionWidget {

    public GridUsageStatusView(Context context, AppWidget widget) {
        super(context, widget.getWidgetStyle().getUsageColNum() == 1 ? R.layout.widget_usage_list : R.layout.widget_usage_grid, widget);
    }

    @Override
    public void onLoadData() {
        setRemoteAdapter(R.id.widget_list, new Intent(context, GridUsageStatusService.class));
        setItemClickTemplate(R.id.widget_list, new Intent());
        setClickIntent(context, R.id.widget_root, new Intent());
    }

    @Override
    public void onBindItem(Intent data, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent data) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    /**
     * R.id.widget_empty is shown in place of the list while the adapter has no rows.
     */
    @Override
    public void onInitAdapter() {
        //空布局
        setEmptyView(R.id.widget_list, R.id.widget_empty);
    }

    @Override
    public void onInitView() {
        final WidgetStyle style = widget.getWidgetStyle();
        // A non-zero shape applies square padding by the style's gravity; shape 0 clears all
        // padding.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.widget_root, style.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_root, 0, 0, 0, 0);
        }
    }

    @Override
    public void onConfigure() {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.widget_list);
    }

    @Override
    public void onItemClickEvent(int viewID, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewID, Intent data) {
        FrameWorkWidget.updateWidget(context, widget);
    }
}
