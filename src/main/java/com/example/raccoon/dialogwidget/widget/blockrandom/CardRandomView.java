/*
 * Card-styled version of the random-number widget that reuses BlockRandomView's number drawing and
 * adds a background image, a font color and shape-based padding. On this layout the whole text
 * area, rather than a start button, is the tap target that redraws the number.
 */
package com.example.raccoon.dialogwidget.widget.blockrandom;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * 随机数字Display控件
 */
public class CardRandomView extends BlockRandomView {

    public CardRandomView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout1_random2, a);
    }

    /**
     * Only the text container is registered, so the parent's start button id gets no click intent
     * on this layout.
     */
    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.text_container_layout, new Intent());
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle self = widget.getWidgetStyle();
        setPhotoBackground(self.getImgBgPath(), self.getRoundRadius());
        setTextColorSafe(R.id.dialog_chat_box_message, self.getFontColor());
        if (self.getShape() != 0) {
            setSquarePadding(R.id.text_container_layout, self.getShapeGravity());
        } else {
            setViewPadding(R.id.text_container_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onChildClickEvent(int idRes, Intent intent) {
        if (idRes == R.id.text_container_layout)
            FrameWorkWidget.refreshWidget(context, widget);
    }

}
