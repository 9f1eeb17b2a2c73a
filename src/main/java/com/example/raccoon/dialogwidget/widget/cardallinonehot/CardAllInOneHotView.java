/*
 * Drives the combined hot-list widget, which shows one of three cached hot lists (types 1, 2 and
 * 4), each with a tab title. onBindItem starts a background fetch for each list that the pick flag
 * does not hide. onInitView styles the card and marks the selected tab. onLoadData binds the list
 * to CardAllInOneHotFactory by passing the WidgetFeature id. Tapping a title stores the new type
 * in WidgetFeature and redraws the widget; the factory reads that stored type back from the
 * database. The refresh button re-fetches only the selected list.
 */
package com.example.raccoon.dialogwidget.widget.cardallinonehot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.datasource.BaiduHotDataService;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource.DouyinHotDataService;
import com.example.raccoon.dialogwidget.widget.cardweibohot.datasource.WeiboHotDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetType;
import unnamed.WidgetRemoteViews;
import unnamed.DensityUtils;
import unnamed.BaseCollectionWidget;

public class CardAllInOneHotView extends BaseCollectionWidget {
    public CardAllInOneHotView(Context context, AppWidget widget) {
        super(context, R.layout.widget_all_in_one_hot_card, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // A set bit in the pick flag hides that hot list, so its data is not fetched
        if (!DensityUtils.isBitSet(widgetFeature.getPickHotTypeFlag(), 0)) {
            DataSourceService.startDataSource(context, WeiboHotDataService.class, widget, false);
        }
        if (!DensityUtils.isBitSet(widgetFeature.getPickHotTypeFlag(), 1)) {
            DataSourceService.startDataSource(context, DouyinHotDataService.class, widget, false);
        }
        if (!DensityUtils.isBitSet(widgetFeature.getPickHotTypeFlag(), 2)) {
            DataSourceService.startDataSource(context, BaiduHotDataService.class, widget, false);
        }
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());

        setTextColorSafe(R.id.card_all_hot_more, widgetStyle.getFontColor());
        setIconWithColor(R.id.card_all_hot_refresh, R.drawable.ic_refresh, widgetStyle.getFontColor());

        // Same default as in the factory, so a stored 0 marks tab 1 here while the factory loads
        // the list for tab 1.
        int currentHotType = widgetFeature.getCurrentHotType() == 0 ? 1 : widgetFeature.getCurrentHotType();

        // For types 1, 2 and 4 exactly one of the three indicators is visible. Any other stored
        // value shows none of them.
        setViewVisibility(R.id.card_hotlist_item_indicator_wb, currentHotType == 1 ? View.VISIBLE : View.GONE);
        setColorOrFallback(R.id.card_hotlist_item_indicator_wb, widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor);

        setViewVisibility(R.id.card_hotlist_item_indicator_dy, currentHotType == 2 ? View.VISIBLE : View.GONE);
        setColorOrFallback(R.id.card_hotlist_item_indicator_dy, widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor);

        setViewVisibility(R.id.card_hotlist_item_indicator_bd, currentHotType == 4 ? View.VISIBLE : View.GONE);
        setColorOrFallback(R.id.card_hotlist_item_indicator_bd, widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor);

        // Bit indexes 0, 1 and 2 hide the weibo, douyin and baidu titles. These are the same bits
        // onBindItem tests before fetching, so a hidden tab's list is also not refreshed on bind.
        int pickHotTypeFlag = widgetFeature.getPickHotTypeFlag();

        setViewVisibility(R.id.card_hotlist_item_title_wb, DensityUtils.isBitSet(pickHotTypeFlag, 0) ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.card_hotlist_item_title_dy, DensityUtils.isBitSet(pickHotTypeFlag, 1) ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.card_hotlist_item_title_bd, DensityUtils.isBitSet(pickHotTypeFlag, 2) ? View.GONE : View.VISIBLE);

        // A non-zero shape pads the container by the shape gravity. Shape 0 sets all four paddings
        // to zero.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.widget_container, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_container, 0, 0, 0, 0);
        }
    }

    @Override
    public void onInitAdapter() {
        // The empty view appears whenever the factory reports zero rows. That happens for a
        // missing cache row, a null parse or an unknown type.
        setEmptyView(R.id.card_all_hot_list, R.id.card_hotlist_empty);
    }

    @Override
    public void onLoadData() {
        Intent fillInIntent = new Intent();
        // The factory's constructor reads this extra. Without it, featureId is -1, and if no row
        // with that id is found, reloadItems returns early.
        fillInIntent.putExtra("widget_feature_id", widget.getWidgetFeature().getId());

        setRemoteAdapterFor(R.id.card_all_hot_list, fillInIntent, CardAllInOneHotFactory.class);
        setItemClickTemplate(R.id.card_all_hot_list, new Intent());

        // The title and refresh ids registered here are the ones onChildClickEvent switches on.
        // widget_container has no case there, so a tap on it does nothing in that method.
        setClickIntent(context, R.id.widget_container, new Intent());
        setClickIntent(context, R.id.card_all_hot_refresh, new Intent());
        setClickIntent(context, R.id.card_hotlist_item_title_wb, new Intent());
        setClickIntent(context, R.id.card_hotlist_item_title_bd, new Intent());
        setClickIntent(context, R.id.card_hotlist_item_title_dy, new Intent());
    }

    @Override
    public void onConfigure() {
        // Asks the framework to request the list rows again from the factory for this widget id.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.card_all_hot_list);
    }

    @Override
    public void onIntent(Intent intent) {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // Unlike onBindItem, this fetches only the selected list and passes true. The stored 0 of
        // a fresh widget is the default tab 1, as in onInitView and the factory.
        int currentHotType = widgetFeature.getCurrentHotType() == 0 ? 1 : widgetFeature.getCurrentHotType();
        // Any stored type other than 1, 2 or 4 matches no case, so refresh starts no fetch.
        switch (currentHotType) {
            case 1:
                DataSourceService.startDataSource(context, WeiboHotDataService.class, widget, true);
                break;
            case 2:
                DataSourceService.startDataSource(context, DouyinHotDataService.class, widget, true);
                break;
            case 4:
                DataSourceService.startDataSource(context, BaiduHotDataService.class, widget, true);
                break;
        }

    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        // A tap on a list row only refreshes the collection; no row-specific action is taken here.
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        switch (viewId) {
            case R.id.card_hotlist_item_title_wb:
                // The type is saved before the redraw because the redraw and the factory read it
                // back from the stored WidgetFeature. Reversing the two steps would draw the old
                // tab.
                widgetFeature.setCurrentHotType(1).update(widgetFeature.getId());
                FrameWorkWidget.updateWidget(context, widget);
                break;
            case R.id.card_hotlist_item_title_bd:
                widgetFeature.setCurrentHotType(4).update(widgetFeature.getId());
                FrameWorkWidget.updateWidget(context, widget);
                break;
            case R.id.card_hotlist_item_title_dy:
                widgetFeature.setCurrentHotType(2).update(widgetFeature.getId());
                FrameWorkWidget.updateWidget(context, widget);
                break;
            case R.id.card_all_hot_refresh:
                // Reuses onIntent, so the refresh button fetches only the selected list, passing
                // true.
                onIntent(intent);
                break;
        }
    }
}
