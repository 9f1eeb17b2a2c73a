/*
 * Card-styled countdown that draws everything through BlockTimeView.onInitView and then adds a
 * background image and shape-dependent padding. Click and refresh behavior is inherited unchanged.
 */
package com.example.raccoon.dialogwidget.widget.blocktime;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * 倒数日Display控件
 */
public class CardTimeView extends BlockTimeView {

    public CardTimeView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout1_time2, a);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle self = widget.getWidgetStyle();
        setPhotoBackground(self.getImgBgPath(), self.getRoundRadius());
        // A shape of zero removes the container padding completely.
        if (self.getShape() != 0) {
            setSquarePadding(R.id.text_container_layout, self.getShapeGravity());
        } else {
            setViewPadding(R.id.text_container_layout, 0, 0, 0, 0);
        }
    }


}
