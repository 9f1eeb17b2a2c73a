/*
 * Builds the countdown list widget: a header with custom text and sort, add and refresh buttons
 * tinted in the font color, above a list whose rows come from TimeListService. onLoadData and
 * onInitAdapter wire the click intents and the remote adapter. onChildClickEvent answers those
 * taps by refreshing the widget or opening TimeListEditDialog. onConfigure tells AppWidgetManager
 * that the list data changed, so the factory is asked for its rows again.
 */
package com.example.raccoon.dialogwidget.widget.timelist;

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
import unnamed.TimeListEditDialog;
import unnamed.WidgetType;

/*
列表
 */
public class TimeListView extends BaseCollectionWidget {
    public TimeListView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_time_list, appWidget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());//背景
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        setTextOrDefault(R.id.txtChat, feature.getChatContent(), "倒/正计时");//展示内容
        setTextColorSafe(R.id.txtChat, style.getFontColor());

        setDrawableBitmap(context, R.id.btnSort, R.drawable.ic_widget_time_list_sort, style.getFontColor());//排序箭头
        setDrawableBitmap(context, R.id.btnAdd, R.drawable.ic_widget_time_list_add, style.getFontColor());//添加
        setDrawableBitmap(context, R.id.btnRefresh, R.drawable.ic_widget_time_list_refreash, style.getFontColor());//刷新

        // A nonzero shape value pads the layout through setSquarePadding with the shape gravity,
        // and 0 sets all four paddings to zero.
        if (style.getShape() != 0)
            setSquarePadding(R.id.lay, style.getShapeGravity());//填充
        else setViewPadding(R.id.lay, 0, 0, 0, 0);
    }

    @Override
    public void onItemClickEvent(int id, Intent data) {
        refreshCollection();
    }

    @Override
    public void onBindItem(Intent data, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);//更新小部件
    }

    @Override
    public void onChildClickEvent(int id, Intent data) {
        switch (id) {
            case R.id.lay:
                FrameWorkWidget.refreshWidget(context, widget);
                break;
            case R.id.btnAdd:
                DialogActivity.startDialogWithWidget(context, TimeListEditDialog.class, widget);
                break;
            case R.id.btnRefresh:
                FrameWorkWidget.refreshWidget(context, widget);
                break;
        }
    }

    @Override
    public void onInitAdapter() {
        setClickIntent(context, R.id.btnRefresh, new Intent());
        // The refresh button doubles as the list's empty view, so an empty list shows it in place
        // of the rows, and it still carries the click intent set just above.
        setEmptyView(R.id.lstItems, R.id.btnRefresh);
    }

    @Override
    public void onLoadData() {
        setItemClickTemplate(R.id.lstItems, new Intent());
        setClickIntent(context, R.id.btnAdd, new Intent());
        setClickIntent(context, R.id.lay, new Intent());

        // The adapter intent targets TimeListService, whose TimeListFactory builds each row.
        setRemoteAdapter(R.id.lstItems, new Intent(context, TimeListService.class));
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onConfigure() {
        // notifyAppWidgetViewDataChanged makes the launcher call onDataSetChanged on the list's
        // factory before it requests the rows again.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lstItems);
    }
}
