/*
 * Placeholder cell shown in every slot inside the column count when no apps have been picked.
 * bindClickAction attaches an empty intent. A child update refreshes the widget and shows a
 * message asking the user to choose an app.
 */
package com.example.raccoon.dialogwidget.widget.gridappbox;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseChildWidget;

/**
 * <p>
 * Show icon that app is not set.
 */

public class GridAppBoxUnsetChildView extends BaseChildWidget {


    public GridAppBoxUnsetChildView(Context context, AppWidget awData) {
        super(context, awData, R.layout.widget_app_box_child_space_unset);
    }

    @Override
    public void onChildClick(int position, Intent data) {
        refreshWidget();
    }

    @Override
    public void onChildUpdate(int position, Intent data) {
        refreshWidget();
        FrameWorkWidget.showMessage(context, "请选取要显示的 APP");
    }

    public void bindClickAction(){
        // The intent carries no extras, since neither handler reads data from it.
        setChildClickIntent(context, R.id.widget_app_box_frame, new Intent());
    }


}
