/*
 * Click handler for one app row that opens a confirmation dialog. The cancel button gets the
 * activity, and the confirm button gets the activity plus the chosen app's package name.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import unnamed.AppSelectCancelListener;
import unnamed.AppSelectConfirmListener;

public class AppSelectClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListActivity.AppInfo app;

    public AppSelectClickListener(AppListAdapter adapter, AppListActivity.AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be an AppListActivity, or this cast throws
        // ClassCastException on click.
        AppListActivity activity = (AppListActivity) adapter.listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定选取该应用？")
                .setNegativeButton("取消", new AppSelectCancelListener(activity))
                .setPositiveButton("确定", new AppSelectConfirmListener(activity, app.packageName))
                .show();
    }
}
