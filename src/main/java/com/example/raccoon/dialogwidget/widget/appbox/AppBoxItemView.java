/*
 * Renders one app entry: the label with the style's font color and size, the icon bitmap with a
 * default drawable as fallback, and a click intent that carries the package name. A tap on the
 * item opens the design activity, while a tap on R.id.app_box_open opens DrawboardActivity for
 * that package.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseItemWidget;

public class AppBoxItemView extends BaseItemWidget<AppBoxItem> {
    public AppBoxItemView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.app_box_item_layout);
    }

    @Override
    public void onItemSet() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setTextColorSafe(R.id.app_item_name, widgetStyle.getFontColor());
        setBitmapOrResource(context, R.id.app_icon, item.getBitmap(), R.drawable.unmaintained_default_icon);
        setTextViewText(R.id.app_item_name, item.getAppName());
        setTextViewTextSize(R.id.app_item_name, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        // GONE removes the label from the layout entirely when titles are turned off, rather than
        // leaving blank space.
        setViewVisibility(R.id.app_item_name, item.isShowTitle() ? View.VISIBLE : View.GONE);

        Intent iconClick = new Intent();
        // The package name is read back under the same "packageName" key in onItemChildClick.
        iconClick.putExtra("packageName", item.getPkg());
        setItemClickIntent(R.id.app_box_open, iconClick);
    }

    @Override
    public void onItemClick(int viewId, Intent extras) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent extras) {
        switch (viewId) {
            // Clicks on any other child view id are ignored.
            case R.id.app_box_open:
                String packageName = extras.getStringExtra("packageName");
                DrawboardActivity.startWithPackage(context, packageName);
                break;
        }
    }
}
