/*
 * Drives the target widget as a whole. onLoadData connects the list to TargetService, and
 * onInitAdapter sets up the empty state with an add button and a refresh button, which
 * onChildClickEvent handles. Binding, incoming intents and the refresh button all call
 * FrameWorkWidget.refreshWidget, and onConfigure asks the system to reload the list through
 * TargetFactory.
 */
package com.example.raccoon.dialogwidget.widget.target;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TargetItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.target.activity.TargetActionActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class TargetView extends BaseCollectionWidget {

    public TargetView(Context context, AppWidget widget){
        super(context, R.layout.widget_target,widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onLoadData() {
        setItemClickTemplate(R.id.target_list,new Intent());
        setRemoteAdapter(R.id.target_list,new Intent(context, TargetService.class));
    }

    @Override
    public void onInitAdapter() {

        WidgetStyle style = widget.getWidgetStyle();

        // A sample target of 0 out of 1 in its unit is packed with the widget into the add
        // button's intent, so TargetActionActivity receives both.
        TargetItem item = new TargetItem();
        item.setEncourage("点我添加");
        item.setTargetNum(1L);
        item.setCurrentNum(0L);
        item.setTitle("现在添加一个目标");
        item.setUnit("个");

        setClickIntent(context,R.id.target_list_add,new Intent().putExtra("AW_PROVIDER_WIDGET_DATA",widget).putExtra("TARGET_ITEM_DATA",item));
        setClickIntent(context,R.id.target_refresh_button,new Intent());
        setClickIntent(context,R.id.trigger_backgound_layout,new Intent());

        setEmptyView(R.id.target_list,R.id.target_list_empty);

        // Padding is set here, since onInitView is empty: a non-zero shape pads toward its
        // gravity, and shape 0 sets all four sides to zero.
        if(style.getShape()!=0){
            setSquarePadding(R.id.trigger_backgound_layout,style.getShapeGravity());
        }else{
            setViewPadding(R.id.trigger_backgound_layout, 0, 0, 0, 0);
        }

    }

    @Override
    public void onInitView() {

    }

    @Override
    public void onItemClickEvent(int id, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int id, Intent intent) {
        switch (id) {
            case R.id.target_list_add:
                // The add intent built in onInitAdapter, with its widget and sample item, is
                // redirected to TargetActionActivity.
                intent.setClass(context,TargetActionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.target_refresh_button:
                FrameWorkWidget.refreshWidget(context,widget);
                break;
        }
    }

    @Override
    public void onConfigure() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.target_list);
    }
}
