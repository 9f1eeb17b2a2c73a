/*
 * Draws one quick-start cell, the shortcut's icon and label, and handles taps on it. onItemSet
 * applies the label size, visibility, colour and icon padding from the widget style. It also
 * attaches the item to the cell's fill-in intent. onItemChildClick reads that item back and
 * launches it, and a tap on the row itself opens the design screen.
 */
package com.example.raccoon.dialogwidget.widget.quickstart;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseItemWidget;
import unnamed.QuickStartItem;

/**
 * One shortcut of the quick-start grid: its icon tinted with the font colour and its label. A
 * tap starts it through DrawboardActivity.
 */
public class QuickStartItemView extends BaseItemWidget<QuickStartItem> {

    public QuickStartItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_quick_start_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.quick_item_label, item.label);
        int fontSize = style.getQuickStartFontSize();
        // 0 means unset: 10 sp, as in the grid cells
        setTextViewTextSize(R.id.quick_item_label, TypedValue.COMPLEX_UNIT_SP, fontSize == 0 ? 10 : fontSize);
        // A null setting counts as shown; only an explicit false hides the label.
        if (style.getQuickStartNameShow() != null && !style.getQuickStartNameShow()) {
            setViewVisibility(R.id.quick_item_label, View.GONE);
        } else {
            setViewVisibility(R.id.quick_item_label, View.VISIBLE);
        }
        setTextColorSafe(R.id.quick_item_label, style.getFontColor());
        // The icon is tinted with the same font colour as the label.
        setDrawableBitmap(context, R.id.quick_item_icon, item.iconRes, style.getFontColor());
        Integer padding = style.getQuickStartPadding();
        // Falls back to 2 when no padding is stored.
        setPaddingPixels(R.id.quick_item_icon, padding != null ? padding : 2);
        // The item travels as a Parcelable under "QUICK_START_ITEM_DATA", the key onItemChildClick
        // reads.
        setItemChildClickIntent(R.id.quick_item, new Intent().putExtra("QUICK_START_ITEM_DATA", item));
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent intent) {
        QuickStartItem item = intent.getParcelableExtra("QUICK_START_ITEM_DATA");
        if (item != null) {
            // A missing extra is ignored, so a malformed intent launches nothing.
            DrawboardActivity.startWithItem(context, item);
        }
    }
}
