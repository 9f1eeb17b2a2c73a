/*
 * Renders a card widget with no list: a main text built from a new FishText and a secondary line
 * picked at random from FishText.texts, both styled from the widget's WidgetStyle. onInitView
 * applies the style to the background, both texts, the selected slot and the padding. onLoadData
 * registers the root view as a click target. Both onBindItem and onIntent only ask FrameWorkWidget
 * to refresh this widget. onInitAdapter, onChildClickEvent and onConfigure do nothing here.
 */
package com.example.raccoon.dialogwidget.widget.cardtouchfish;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Random;

import unnamed.BaseCollectionWidget;
import unnamed.FishText;
import unnamed.WidgetDefaults;
import unnamed.WidgetType;

public class CardTouchFishView extends BaseCollectionWidget {
    public CardTouchFishView(Context context, AppWidget widget) {
        super(context, R.layout.widget_card_touchfish, widget);
    }

    @Override
    public void onBindItem(Intent templateExtraIntent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onLoadData() {
        // The empty Intent carries no extras; it only registers the root view as a click target.
        setClickIntent(context, R.id.rootView, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle ws = widget.getWidgetStyle();
        setPhotoBackground(ws.getImgBgPath(), ws.getRoundRadius());

        // 主文字与随机副文字
        setHtmlTextWithFormat(R.id.tpMain, new FishText().toString(), ws.getFontType());
        // nextInt(length) returns 0 to length-1, so the index is always in range; e.g. with 5
        // texts it is 0 to 4. texts must not be empty, because nextInt needs a positive bound.
        setHtmlTextWithFormat(R.id.tpSub, FishText.texts[new Random().nextInt(FishText.texts.length)], ws.getFontType());
        // firstNonEmpty falls back to WidgetDefaults.FONT_COLOR when the style has no font color.
        // Both text views then share the same color and the same sp size.
        setTextColorSafe(R.id.tpMain, firstNonEmpty(ws.getFontColor(), WidgetDefaults.FONT_COLOR));
        setTextViewTextSize(R.id.tpMain, TypedValue.COMPLEX_UNIT_SP, ws.getFontSize());
        setTextColorSafe(R.id.tpSub, firstNonEmpty(ws.getFontColor(), WidgetDefaults.FONT_COLOR));
        setTextViewTextSize(R.id.tpSub, TypedValue.COMPLEX_UNIT_SP, ws.getFontSize());

        showSelectedSlot(ws.getBubbleColor(), ws.getRoundRadius());

        // 正方小部件
        if (ws.getShape() != 0) {
            setSquarePadding(R.id.rootView, ws.getShapeGravity());
        } else {
            setViewPadding(R.id.rootView, 0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int btnId, @Nullable Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int btnId, @Nullable Intent intent) {

    }

    @Override
    public void onConfigure() {

    }
}
