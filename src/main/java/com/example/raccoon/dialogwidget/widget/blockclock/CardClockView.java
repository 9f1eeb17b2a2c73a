/*
 * Reuses the clock block binding with the card layout, then adds the stored photo background and
 * padding that depends on the chosen shape.
 */
package com.example.raccoon.dialogwidget.widget.blockclock;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class CardClockView extends BlockClockView {
    public CardClockView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_clock, appWidget);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        // A non-zero shape squares the container using the shape gravity; zero clears all padding
        // so the container fills the widget.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.llContainer, style.getShapeGravity());
        } else {
            setViewPadding(R.id.llContainer, 0, 0, 0, 0);
        }
    }
}
