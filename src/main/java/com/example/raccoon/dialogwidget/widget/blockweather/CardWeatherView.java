/*
 * Card variant of the weather block: it uses the card layout and runs the block rendering, then
 * adds a photo background and sets the padding of the background view.
 */
package com.example.raccoon.dialogwidget.widget.blockweather;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class CardWeatherView extends BlockWeatherView {
    public CardWeatherView(Context context, AppWidget widget) {
        super(context, R.layout.app_widget_card_weather, widget);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle widgetStyle = widget.getWidgetStyle();

        /*背景图*/
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());

        /*描边填充*/
        if (widgetStyle.getShape() != 0) {
            // A non-zero shape pads vBgPadding toward the shape gravity. Shape 0 resets all four
            // paddings to zero.
            setSquarePadding(R.id.vBgPadding, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.vBgPadding, 0, 0, 0, 0);
        }
    }

}
