/*
 * Renders a block widget that shows the battery capacity, a fixed title, and a
 * temperature/voltage/technology line, all read from the shared static CommonService.batteryInfo
 * and coloured with the widget's stored style. Intents, bound items and child clicks each ask
 * FrameWorkWidget to redraw this widget, and item clicks refresh the collection. The displayed
 * values therefore change only when a redraw reads batteryInfo again.
 */
package com.example.raccoon.dialogwidget.widget.blockbattery;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class BlockBatteryView extends BaseCollectionWidget {


    /**
     * Accepts a layout id so subclasses such as the card variant can reuse this binding logic with
     * another layout that has the same view ids.
     */
    public BlockBatteryView(Context context, int layoutId, AppWidget appWidget) {
        super(context, layoutId, appWidget);
    }

    public BlockBatteryView(Context context, AppWidget appWidget) {
        super(context, R.layout.block_battery, appWidget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onLoadData() {
        // The empty Intent only makes the whole block clickable and carries no extras for
        // onChildClickEvent to inspect.
        setClickIntent(context, R.id.llContainer, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        setTextViewText(R.id.tvBatCap, CommonService.batteryInfo.getBatCapacity());
        setTextViewText(R.id.tvTitle, "电池信息");
        // Joins the three readings with slashes; for example, temperature 30, voltage 4.2 and
        // technology Li-ion give "30℃/4.2V/Li-ion".
        setTextViewText(R.id.tvDes, String.format("%s℃/%sV/%s", CommonService.batteryInfo.getTemperature(),
                CommonService.batteryInfo.getVoltage(), CommonService.batteryInfo.getTechnology()));

        setTextColorSafe(R.id.tvBatCap, style.getFontColor());
        setTextColorSafe(R.id.tvDes, style.getFontColor());
        setTextColorSafe(R.id.tvTitle, style.getFontColor());
        setTextColorSafe(R.id.tvDesUnit, style.getFontColor());
    }

    @Override
    public void onItemClickEvent(int viewId, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent data) {
        FrameWorkWidget.updateWidget(context, widget);
    }
}
