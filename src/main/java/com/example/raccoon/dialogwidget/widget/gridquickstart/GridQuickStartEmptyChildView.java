/*
 * Placeholder cell for grid positions inside the configured column count once the quick-start
 * items run out; it inflates its own layout and ignores clicks and updates.
 */
package com.example.raccoon.dialogwidget.widget.gridquickstart;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.BaseChildWidget;

public class GridQuickStartEmptyChildView extends BaseChildWidget {

    public GridQuickStartEmptyChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_quick_start_empty);
    }

    @Override
    public void onChildClick(int viewID, Intent data) {
    }

    @Override
    public void onChildUpdate(int viewID, Intent data) {
    }
}
