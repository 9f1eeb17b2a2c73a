/*
 * Drives the express-list widget: a styled header with title and icons, and a list whose rows come
 * from ExpressService and ExpressFactory. onLoadData wires the click template, the header clicks
 * and the remote adapter. onInitAdapter sets the empty view, and onInitView applies colours,
 * background and shape padding. onConfigure tells the AppWidgetManager that the list data changed,
 * which makes the launcher ask the factory to refresh.
 */
package com.example.raccoon.dialogwidget.widget.expresslist;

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
import unnamed.ExpressDialog;
import unnamed.WidgetType;

public class ExpressView extends BaseCollectionWidget {

    public ExpressView(Context context, AppWidget widget) {
        super(context, R.layout.fwidget_express_list, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        //可以更新桌面小部件
        FrameWorkWidget.updateWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        //刷新桌面小部件
        FrameWorkWidget.updateWidget(context,widget);
    }

    @Override
    public void onLoadData() {
        //列表View模板
        setItemClickTemplate(R.id.list_view, new Intent());
        //跳转到添加界面
        setClickIntent(context, R.id.add_img, new Intent());
        // Tapping the container only redraws the widget, as handled in onChildClickEvent.
        setClickIntent(context, R.id.ll_include, new Intent());
        //设置列表数据适配器
        setRemoteAdapter(R.id.list_view, new Intent(context, ExpressService.class));
    }

    @Override
    public void onInitAdapter() {
        // The empty view is clickable too, and a tap on it redraws the widget.
        setClickIntent(context, R.id.empty_view, new Intent());
        //设置列表的空视图
        setEmptyView(R.id.list_view, R.id.empty_view);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        // The background photo and the selection bubble share one corner radius, so their rounding
        // matches.
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        //设置标题文本
        setTextOrDefault(R.id.title_txv, feature.getChatContent(), "我的快递");
        //设置标题文本的颜色
        setTextColorSafe(R.id.title_txv, style.getFontColor());

        // All three icons are tinted with the font colour so they match the title.
        setDrawableBitmap(context, R.id.refresh_img, R.drawable.ic_refresh, style.getFontColor());
        setDrawableBitmap(context, R.id.add_img, R.drawable.ic_add, style.getFontColor());
        setDrawableBitmap(context, R.id.empty_view, R.drawable.ic_blank, style.getFontColor());

        // The shape rule is the same as in other widgets: square shapes pad toward the gravity,
        // and rectangular ones clear the padding.
        if(style.getShape() != 0){
            int gravity = style.getShapeGravity();
            setSquarePadding(R.id.ll_include,gravity);
        }else{
            setViewPadding(R.id.ll_include,0, 0, 0, 0);
        }

    }

    @Override
    public void onItemClickEvent(int viewId, Intent fillIn) {
        performItemClick();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent fillIn) {

        // Only the add icon opens a dialog. The empty view and container just redraw, and any
        // other id is ignored.
        switch (viewId) {
            case R.id.add_img:
                DialogActivity.startDialogWithWidget(context, ExpressDialog.class, widget);
                break;
            case R.id.empty_view:
                FrameWorkWidget.updateWidget(context, widget);
                break;
            case R.id.ll_include:
                FrameWorkWidget.updateWidget(context, widget);
                break;
        }
    }

    @Override
    public void onConfigure() {

        // This causes the launcher to call the list factory's data-changed callback for list_view,
        // so the rows are rebuilt.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.list_view);
    }
}
