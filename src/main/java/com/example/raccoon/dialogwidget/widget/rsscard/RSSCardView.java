/*
 * Drives the RSS card widget as a whole. onLoadData wires the list to RSSCardService, and
 * onInitAdapter fills the placeholder card shown while the list is empty. onConfigure tells
 * AppWidgetManager that the list data changed, so the factory reloads. Fetching goes through
 * RSSDataService, started with false on bind and with true on every manual refresh.
 */
package com.example.raccoon.dialogwidget.widget.rsscard;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.rss.datasource.RSSDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class RSSCardView extends BaseCollectionWidget {

    public RSSCardView(Context context, AppWidget widget) {
        super(context,R.layout.widget_rss_card,widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // Starts RSSDataService for this widget with the last argument false, unlike the refresh
        // paths, which pass true.
        DataSourceService.startDataSource(context, RSSDataService.class,widget,false);

    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.showMessage(context,"正在更新数据...");
        DataSourceService.startDataSource(context, RSSDataService.class,widget,true);
    }

    @Override
    public void onLoadData() {
        // Row clicks are routed through this template; each row adds its own extras when it is
        // tapped.
        setItemClickTemplate(R.id.trigger_list, new Intent());
        setRemoteAdapter(R.id.trigger_list,new Intent(context, RSSCardService.class));
        // The empty card gets its own click intent, which onChildClickEvent handles as a refresh.
        setClickIntent(context,R.id.trigger_list_empty,new Intent());
    }

    @Override
    public void onInitAdapter() {
        // A placeholder item stamped with the current time fills the same card fields the rows
        // use, so the empty view looks like a card; its image stays hidden because there is no
        // preview.
        RSSItem item = new RSSItem();
        item.setTitle("当前RSS小部件未配置");
        item.setPubDateTime(new Date().getTime());
        item.setRssTitle("会话微件");

        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.card_item_src,item.getTitle());
        setTextViewText(R.id.card_item_title,item.getRssTitle());

        setTextViewText(R.id.card_item_time, DateUtils.formatDateTime(context,item.getPubDateTime(),DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_TIME));
        setTextColorSafe(R.id.card_item_src, style.getFontColor());
        setTextColorSafe(R.id.card_item_title, style.getFontColor());
        setTextColorSafe(R.id.card_item_time, style.getFontColor());

        setViewVisibility(R.id.card_item_image, View.GONE);

        showSelectedSlot(style.getBubbleColor(),style.getRoundRadius());

        // trigger_list_empty takes the list's place whenever the adapter reports zero rows.
        setEmptyView(R.id.trigger_list,R.id.trigger_list_empty);
    }

    @Override
    public void onInitView() {
        WidgetStyle style =  widget.getWidgetStyle();
        // A non-zero shape pads the background layout toward the shape's gravity, while shape 0
        // sets the padding to zero on all sides.
        if(style.getShape()!=0){
            setSquarePadding(R.id.trigger_backgound_layout, style.getShapeGravity());
        }else{
            setViewPadding(R.id.trigger_backgound_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int id, Intent intent) {
       refreshCollection();
    }

    @Override
    public void onChildClickEvent(int id, Intent intent) {
        switch (id) {
            // The empty card and its refresh button do the same as onIntent.
            case R.id.trigger_list_empty:
            case R.id.empty_reresh_button:
                FrameWorkWidget.showMessage(context,"正在更新数据...");
                DataSourceService.startDataSource(context, RSSDataService.class,widget,true);
                break;
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Notifying the list makes the system call RSSCardFactory.onDataSetChanged again, which
        // reloads the items.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.trigger_list);
    }

}
