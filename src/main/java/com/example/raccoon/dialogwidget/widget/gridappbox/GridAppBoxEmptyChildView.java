/*
 * Blank cell that GridAppBoxView puts in the slots inside the column count once the picked apps
 * run out. It sets no intent, and both click callbacks do nothing.
 */
package com.example.raccoon.dialogwidget.widget.gridappbox;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.BaseChildWidget;

/**
 * <p>
 * Empty grid cell, used when there are fewer apps than cells.
 */

public class GridAppBoxEmptyChildView extends BaseChildWidget {
    public GridAppBoxEmptyChildView(Context context, AppWidget awData) {
        super(context, awData, R.layout.widget_app_box_child_space);
    }

    @Override
    public void onChildClick(int position, Intent data) {

    }

    @Override
    public void onChildUpdate(int position, Intent data) {

    }
}
