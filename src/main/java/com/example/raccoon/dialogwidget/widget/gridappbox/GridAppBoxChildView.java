/*
 * Draws one app cell of the grid. GridAppBoxView assigns appBoxItem and then calls bindContent,
 * which draws the icon, name, padding and font from the widget style. It then calls
 * bindClickAction, which attaches an intent that carries the package. A child update opens
 * DrawboardActivity for that package, and a child click only refreshes the widget.
 */
package com.example.raccoon.dialogwidget.widget.gridappbox;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseChildWidget;
import unnamed.DensityUtils;

/**
 * <p>
 * Grid cell that shows the icon and name of {@link #appBoxItem}.
 */

public class GridAppBoxChildView extends BaseChildWidget{

    /**
     * Must be set before bindContent or bindClickAction, because both read it without a null
     * check.
     */
    public AppBoxItem appBoxItem;

    public GridAppBoxChildView(Context context, AppWidget awData) {
        super(context, awData, R.layout.widget_app_box_child);
    }


    @Override
    public void onChildClick(int position, Intent data) {
        refreshWidget();
    }

    @Override
    public void onChildUpdate(int position, Intent data) {
        // Reads the pkg extra that bindClickAction stored.
        DrawboardActivity.startWithPackage(context, data.getStringExtra("pkg"));
    }

    /**
     * Binds the click intent carrying the app package.
     */
    public void bindClickAction(){
        Intent data = new Intent();
        data.putExtra("pkg", appBoxItem.getPkg());
        setChildClickIntent(context, R.id.widget_app_box_frame, data);
    }


    /**
     * Show the app name and icon.
     */
    public void bindContent(){

        WidgetStyle widgetStyle = widget.getWidgetStyle();

        // Font color
        setTextColorSafe(R.id.app_box_item_text, widgetStyle.getFontColor());

        // Icon padding
        int padding = widgetStyle.getAppBoxIconPadding();
        // The style value is in dp and is converted to pixels. The same padding goes on all four
        // sides of the icon.
        int pixelPadding = DensityUtils.dpToPx(context, padding);
        setViewPadding(R.id.widget_app_box_img, pixelPadding, pixelPadding, pixelPadding, pixelPadding);

        // Icon asset
        setBitmapOrResource(context, R.id.widget_app_box_img,
                appBoxItem.getBitmap(), R.drawable.icon_app_default);

        // After the name is set, the text size is taken from the style in sp. A value of 0 counts
        // as unset and becomes 10.
        setTextViewText(R.id.app_box_item_text, appBoxItem.getAppName());

        // Font size
        setTextViewTextSize(R.id.app_box_item_text, TypedValue.COMPLEX_UNIT_SP,
                widgetStyle.getAppBoxFontSize() != 0 ? widgetStyle.getAppBoxFontSize() : 10);

        // Title visibility
        if (appBoxItem.isShowTitle()){
            // When the title is hidden, GONE removes the text from the layout instead of leaving a
            // blank area.
            setViewVisibility(R.id.app_box_item_text, View.VISIBLE);
        } else {
            setViewVisibility(R.id.app_box_item_text, View.GONE);
        }
    }

}
