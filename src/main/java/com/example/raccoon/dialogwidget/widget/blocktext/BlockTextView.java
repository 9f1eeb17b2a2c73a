/*
 * Renders one text bubble with an optional app icon, all taken from the widget's stored style and
 * feature records. onLoadData attaches click intents to the icon, carrying the configured package
 * name as "pkg", and to the text area. The framework hands taps back to onChildClickEvent, where
 * the icon opens DrawboardActivity. Any other id, like a bind or an incoming intent, asks
 * FrameWorkWidget to refresh, which runs onInitView again.
 */
package com.example.raccoon.dialogwidget.widget.blocktext;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * 文本Display控件
 */
public class BlockTextView extends BaseCollectionWidget {

    public BlockTextView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout, a);
    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        // The package name travels inside the click intent, so onChildClickEvent reads it from the
        // delivered intent rather than from the feature.
        setClickIntent(context, R.id.dialog_chat_box_user_face, new Intent().putExtra("pkg", feature.getAppPkgName()));
        setClickIntent(context, R.id.text_container_layout, new Intent());
    }

    @Override
    public void onInitAdapter() {
        //不需要
    }

    @Override
    public void onInitView() {
        WidgetStyle self = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        showSelectedSlot(self.getBubbleColor(), self.getRoundRadius());
        setHtmlTextWithFormat(R.id.dialog_chat_box_message, feature.getChatContent(), self.getFontType());
        setTextColorSafe(R.id.dialog_chat_box_message, self.getFontColor());
        // An imgShow of 0 shows the icon with its image and dip padding. Any other value hides the
        // icon with GONE, so it takes up no space.
        if (self.getImgShow() == 0) {
            setImageFromPath(context, R.id.dialog_chat_box_user_face, self.getImgPath());
            setPaddingDip(R.id.dialog_chat_box_user_face, self.getImgPadding());
            setViewVisibility(R.id.dialog_chat_box_user_face, View.VISIBLE);
        } else {
            setViewVisibility(R.id.dialog_chat_box_user_face, View.GONE);
        }
    }

    @Override
    public void onItemClickEvent(int dataRowId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int idRes, Intent intent) {
        switch (idRes) {
            case R.id.dialog_chat_box_user_face:
                String pkgName = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkgName))
                    DrawboardActivity.startWithPackage(context, pkgName);
                break;
            default:
                // Every other id, including the text container, goes through onIntent, which a
                // subclass may override to change what a tap does.
                onIntent(intent);
                break;
        }
    }

    @Override
    public void onConfigure() {
        //nothing
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

}
