/*
 * Filler cell for the columns past the configured column count in each five-wide row of the
 * quick-start grid; clicks and updates are ignored.
 */
package com.example.raccoon.dialogwidget.widget.gridquickstart;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.BaseChildWidget;

public class GridQuickStartSpaceChildView extends BaseChildWidget {

    public GridQuickStartSpaceChildView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_quick_start_space);
    }

    @Override
    public void onChildClick(int viewID, Intent data) {
    }

    @Override
    public void onChildUpdate(int viewID, Intent data) {
    }
}
