/*
 * Answers a pick in the saved-config list with a three-button dialog: cancel, delete and restore.
 */
package com.example.raccoon.dialogwidget.app.activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import unnamed.ConfirmRestoreListener;
import unnamed.DeleteConfigListener;
import unnamed.ResumeCancelListener;

public class RestoreConfigClickListener implements WidgetPickAdapter.PickListener {
    public final List configs;
    public final ResumeWidgetActivity owner;

    public RestoreConfigClickListener(ResumeWidgetActivity owner, List list) {
        this.owner = owner;
        this.configs = list;
    }

    @Override
    public void onItemPicked(int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        // The delete and restore listeners get the same list and picked index, so both act on the
        // entry at that position. The list is a raw type, and its element type is left to those
        // listeners.
        builder.setMessage("确认恢复该配置？")
                .setNegativeButton("取消", new ResumeCancelListener(owner))
                .setNeutralButton("删除", new DeleteConfigListener(owner, configs, index))
                .setPositiveButton("确认", new ConfirmRestoreListener(owner, configs, index))
                .show();
    }
}
