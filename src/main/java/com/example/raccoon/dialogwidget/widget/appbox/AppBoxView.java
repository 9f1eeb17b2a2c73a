/*
 * Builds the app box widget's host RemoteViews and connects its collection to AppBoxService. The
 * constructor picks a layout from the style's column count. onLoadData sets the remote adapter and
 * the click templates, and onInitView applies the bubble color, the background image and the
 * padding. onConfigure tells AppWidgetManager that the collection's data has changed, so the bound
 * factory reloads.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class AppBoxView extends BaseCollectionWidget {


    public AppBoxView(Context context, AppWidget appWidget) {
        // Column counts 1, 2, 4 and 5 select cut0, cut1, cut3 and cut4. Any other value, such as 3
        // or 0, gets cut2.
        super(context, appWidget.getWidgetStyle().getAppBoxColNum() == 1 ? R.layout.app_box_cut0_layout :
                appWidget.getWidgetStyle().getAppBoxColNum() == 2 ? R.layout.app_box_cut1_layout :
                        appWidget.getWidgetStyle().getAppBoxColNum() == 4 ? R.layout.app_box_cut3_layout :
                                appWidget.getWidgetStyle().getAppBoxColNum() == 5 ? R.layout.app_box_cut4_layout:
                                        R.layout.app_box_cut2_layout, appWidget);
    }

    @Override
    public void onBindItem(Intent extras, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }


    @Override
    public void onIntent(Intent extras) {
        FrameWorkWidget.updateWidget(context,widget);
    }


    @Override
    public void onConfigure() {
        // notifyAppWidgetViewDataChanged makes the factory bound to R.id.app_box_view run
        // onDataSetChanged again.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.app_box_view);
    }

    @Override
    public void onInitAdapter() {
        // The empty view is shown while the adapter has no rows, for example when none of the
        // picked apps could be loaded.
        setEmptyView(R.id.app_box_view, R.id.app_empty_view);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent extras) {
        this.refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent extras) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        // The adapter Intent carries no extras, and AppBoxService builds its factory directly from
        // whatever Intent it receives.
        setRemoteAdapter(R.id.app_box_view, new Intent(context, AppBoxService.class));
        setItemClickTemplate(R.id.app_box_view, new Intent());
        setClickIntent(context, R.id.app_box_open, new Intent());
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        // A non-zero shape adds square padding aligned by the style's gravity. Shape 0 sets the
        // padding explicitly to zero, so no earlier padding stays on the view.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.app_box_open, widgetStyle.getShapeGravity());
        } else setViewPadding(R.id.app_box_open, 0, 0, 0, 0);
    }
}
