/*
 * Builds the check-in widget: header icons and a title, a stack view whose rows come from
 * CheckInService, and a refresh icon used as the stack's empty view. onLoadData wires the remote
 * adapter and the click templates. onInitView applies the style's colours, background photo,
 * radius, title and shape padding. Child clicks open the check-in dialog, start CheckInDataService
 * or refresh the widget. onConfigure tells AppWidgetManager that the stack's data changed so its
 * factory refetches rows.
 */
package com.example.raccoon.dialogwidget.widget.checkin;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidget.widget.checkin.datasource.CheckInDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.CheckInDialogActivity;
import unnamed.WidgetType;

public class CheckInView extends BaseCollectionWidget {

    public CheckInView(Context context, AppWidget widget) {
        super(context, R.layout.appwidget_check_in_layout, widget);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.backImageView, new Intent());
        // The item template lets each row's fill-in intent complete a click on the stack.
        setItemClickTemplate(R.id.stackView, new Intent());
        // Rows are served by CheckInService, which creates a CheckInFactory.
        setRemoteAdapter(R.id.stackView, new Intent(context, CheckInService.class));
        setClickIntent(context, R.id.shapeLayout, new Intent());
    }

    @Override
    public void onInitAdapter() {
        setClickIntent(context, R.id.refreshImageView, new Intent());
        // When the factory has no rows, the refresh icon shows in place of the stack so a tap can
        // request data.
        setEmptyView(R.id.stackView, R.id.refreshImageView);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        // The same round radius shapes both the bubble slot and the photo background.
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());

        setDrawableBitmap(context, R.id.iconImageView, R.drawable.ic_arrow_back, widgetStyle.getFontColor());
        setDrawableBitmap(context, R.id.backImageView, R.drawable.ic_arrow_forward, widgetStyle.getFontColor());
        setDrawableBitmap(context, R.id.refreshImageView, R.drawable.refresh, widgetStyle.getFontColor());
        setTextOrDefault(R.id.dataTextView, feature.getChatContent(), "今日打卡");
        setTextColorSafe(R.id.dataTextView, widgetStyle.getFontColor());
        // A non-zero shape pads the layout toward the stored gravity, and 0 resets the padding to
        // zero on all sides.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.shapeLayout, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.shapeLayout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int position, Intent fillInIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childId, Intent fillInIntent) {
        switch (childId) {
            case R.id.backImageView:
                DialogActivity.startDialogWithWidget(context, CheckInDialogActivity.class, widget);
                break;
            case R.id.refreshImageView:
                // Refresh starts the data service for this widget instead of reloading the stack
                // directly.
                DataSourceService.startDataSource(context, CheckInDataService.class, widget, true);
                break;
            // Any other child, such as the shape layout, only refreshes the widget.
            default:
                FrameWorkWidget.refresh(context, widget);
                break;
        }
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
        // This notification makes the stack's RemoteViewsFactory reload its data for this widget
        // id.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.stackView);
    }
}
