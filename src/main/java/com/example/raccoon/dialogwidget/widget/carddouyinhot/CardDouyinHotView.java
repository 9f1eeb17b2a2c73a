/*
 * Hosts the hot-list card by binding its list view to CardDouyinHotFactory, styling the frame and
 * refresh icon, and asking DataSourceService to run DouyinHotDataService for data. Binding passes
 * false as the last argument, while incoming intents and the refresh button pass true. onConfigure
 * tells the widget manager that the list's data changed, so the collection is rebuilt.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource.DouyinHotDataService;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CardDouyinHotView extends BaseCollectionWidget {

    public CardDouyinHotView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_douyinhot, appWidget);
    }

    @Override
    public void onBindItem(Intent requestExtra,WidgetType widgetType) {
        DataSourceService.startDataSource(context, DouyinHotDataService.class, widget,false);
    }
    @Override
    public void onIntent(Intent requestExtra){
        DataSourceService.startDataSource(context, DouyinHotDataService.class, widget,true);
    }

    @Override
    public void onLoadData() {
        // The list's rows come from CardDouyinHotFactory, and the item click template lets per-row
        // intents, such as the one carrying the word extra, reach the click handlers.
        setRemoteAdapterFor(R.id.list, new Intent(), CardDouyinHotFactory.class);
        setItemClickTemplate(R.id.list,new Intent());
        setClickIntent(context, R.id.vgCard, new Intent());
        setClickIntent(context, R.id.vgRefresh, new Intent());
    }

    @Override
    public void onInitAdapter() {
        // tvEmptyView is shown in place of the list while the factory reports no items.
        setEmptyView(R.id.list,R.id.tvEmptyView);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(),widgetStyle.getRoundRadius());
        setTextColorSafe(R.id.tvWord,widgetStyle.getFontColor());
        setIconWithColor(R.id.vgRefresh, R.drawable.ic_refresh_black_24dp,widgetStyle.getFontColor());
        // A nonzero shape adds square padding aligned by the stored gravity, and shape 0 clears
        // it.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.vgCard,widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.vgCard, 0, 0, 0, 0);
        }
    }


    @Override
    public void onItemClickEvent(int viewId, Intent extra) {
        refreshCollection();
    }
    @Override
    public void onChildClickEvent(int viewId,Intent extra){
        switch (viewId){
            case R.id.vgRefresh:
                DataSourceService.startDataSource(context, DouyinHotDataService.class, widget,true);
                break;
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Notifying with this widget's id and the list id makes the host query the factory again
        // for new rows.
        widgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.list);
    }
}
