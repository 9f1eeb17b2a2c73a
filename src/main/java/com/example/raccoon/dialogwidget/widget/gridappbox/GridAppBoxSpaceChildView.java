/*
 * Spacer cell that GridAppBoxView puts in the slots of each five-slot row that lie past the
 * style's column count. It has no intent and ignores clicks.
 */
package com.example.raccoon.dialogwidget.widget.gridappbox;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.BaseChildWidget;

/**
 * <p>
 * Grid blank space child.
 */

public class GridAppBoxSpaceChildView extends BaseChildWidget {


    public GridAppBoxSpaceChildView(Context context, AppWidget awData) {
        super(context, awData, R.layout.widget_app_box_child_space_space);
    }

    @Override
    public void onChildClick(int position, Intent data) {

    }

    @Override
    public void onChildUpdate(int position, Intent data) {

    }
}
