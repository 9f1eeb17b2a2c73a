/*
 * Reuses the counter binding with the card layout and adds the stored photo background and
 * shape-based padding after the base view setup.
 */
package com.example.raccoon.dialogwidget.widget.blockcounttool;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class CardCountToolView extends BlockCountToolView {
    public CardCountToolView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_count_tool, appWidget);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        // A non-zero shape applies square padding by gravity; zero removes all padding from the
        // container.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.llContainer, style.getShapeGravity());
        } else {
            setViewPadding(R.id.llContainer, 0, 0, 0, 0);
        }
    }
}
