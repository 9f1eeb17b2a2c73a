/*
 * Displays a user-edited text chip with styled title, alignment and image. Tapping the image
 * launches the app whose package is stored in the feature. Any other registered click opens
 * ChipTextEditDialog for this widget. Binding and incoming intents only push a widget update and
 * fetch nothing. Item clicks refresh the collection, and the adapter and configure hooks do
 * nothing.
 */
package com.example.raccoon.dialogwidget.widget.chiptext;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.ChipTextEditDialog;
import unnamed.WidgetType;

/**
 * 文字组件
 */
public class ChipTextView extends BaseCollectionWidget {
    public ChipTextView(Context context, AppWidget appWidget) {
        // The direction value becomes text, is mapped to an index by AppUtils.indexForName, and
        // that index selects the background resource.
        super(context, AppUtils.getBackgroundRes(AppUtils.indexForName(appWidget.getWidgetStyle().getDirection() + "")), appWidget);//背景工具类
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.updateWidget(context, widget);//更新组件
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // The package name travels as the "pkg" extra so onChildClickEvent can read it back from
        // the clicked intent.
        setClickIntent(context, R.id.img, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
        // Layout and root carry empty intents, so both reach the default branch below.
        setClickIntent(context, R.id.layout, new Intent());//设置布局点击事件
        setClickIntent(context, R.id.root, new Intent());//设置根布局点击事件
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setBarColor(widgetStyle.getBubbleColor());//针对气泡,设置背景颜色
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());//设置字体颜色
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());

        setColorValue(R.id.layout, widgetStyle.getGravity());//设置对齐方式
        //设置文字显示
        setHtmlTextWithFormat(R.id.title, widgetFeature.getChatContent(), widgetStyle.getFontType());
        //设置用户头像
        setImageFromPath(context, R.id.img, widgetStyle.getImgPath());//头贴设置

    }

    @Override
    public void onItemClickEvent(int childViewId, Intent intent) {
        // Item clicks only refresh the collection and never open the editor.
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childViewId, Intent intent) {
        switch (childViewId) {
            case R.id.img:
                String pkgName = intent.getStringExtra("pkg");
                // A null or empty package is ignored, so an unconfigured image click does nothing.
                if (!TextUtils.isEmpty(pkgName)) {
                    DrawboardActivity.startWithPackage(context, pkgName);//直接跳转到应用
                }
                break;
            // Every id other than img, including layout and root, opens the edit dialog.
            default:
                DialogActivity.startDialogWithWidget(context, ChipTextEditDialog.class, widget);//启动对话框，对文字组件进行编辑
        }
    }

    @Override
    public void onConfigure() {

    }
}
