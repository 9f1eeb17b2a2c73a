/*
 * Renders one filled quick-start cell. bindViews writes the item's label, icon and padding from
 * the widget's style. selectItem stores that same item in the cell's click intent under
 * "QUICK_START_ITEM_DATA". When the cell is activated, onChildUpdate reads the item back by that
 * key and opens DrawboardActivity with it. The item field must be set before bindViews or
 * selectItem is called, because both read it.
 */
package com.example.raccoon.dialogwidget.widget.gridquickstart;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.QuickStartItem;
import unnamed.BaseChildWidget;

public class GridQuickStartChildView extends BaseChildWidget {

    public QuickStartItem item;

    public GridQuickStartChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_quick_start_slot);
    }

    @Override
    public void onChildClick(int viewID, Intent data) {
        refreshWidget();
    }

    @Override
    public void onChildUpdate(int viewID, Intent data) {
        QuickStartItem item = data.getParcelableExtra("QUICK_START_ITEM_DATA");
        DrawboardActivity.startWithItem(context, item);
    }

    public void selectItem() {
        Intent intent = new Intent();
        intent.putExtra("QUICK_START_ITEM_DATA", item);
        setChildClickIntent(context, R.id.widget_root, intent);
    }

    public void bindViews() {
        final WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.item_text, item.label);
        int fontSize = style.getQuickStartFontSize();
        // A stored size of 0 means unset and falls back to 10 sp; any other value, such as 14, is
        // used as is.
        setTextViewTextSize(R.id.item_text, TypedValue.COMPLEX_UNIT_SP, fontSize == 0 ? 10 : fontSize);
        // Only an explicit false hides the label; null or true keeps it visible.
        if (style.getQuickStartNameShow() != null && !style.getQuickStartNameShow()) {
            setViewVisibility(R.id.item_text, View.GONE);
        } else {
            setViewVisibility(R.id.item_text, View.VISIBLE);
        }
        setTextColorSafe(R.id.item_text, style.getFontColor());
        setDrawableBitmap(context, R.id.item_image, item.iconRes, style.getFontColor());
        Integer padding = style.getQuickStartPadding();
        // Null padding falls back to 2 pixels.
        setPaddingPixels(R.id.item_image, padding != null ? padding : 2);
    }

}
