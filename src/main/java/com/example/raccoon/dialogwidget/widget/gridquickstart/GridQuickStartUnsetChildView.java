/*
 * Cell shown when no quick-start items are stored, so every grid position within the configured
 * rows and columns prompts the user to pick items.
 */
package com.example.raccoon.dialogwidget.widget.gridquickstart;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseChildWidget;

public class GridQuickStartUnsetChildView extends BaseChildWidget {

    public GridQuickStartUnsetChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_quick_start_unset);
    }

    @Override
    public void onChildClick(int viewID, Intent data) {
        refreshWidget();
    }

    @Override
    public void onChildUpdate(int viewID, Intent data) {
        // An update refreshes the widget and shows a toast asking the user to choose the
        // quick-start items to display.
        refreshWidget();
        FrameWorkWidget.showToast(context, "请选取要显示的快捷启动项");
    }

    // Unset slot carries no item data, so the intent has no extras
    public void promptSelect() {
        setChildClickIntent(context, R.id.widget_root, new Intent());
    }

}
