/*
 * Handles a tap on one row of the choice list by asking for confirmation in a dialog that names
 * the choice, with ConfirmChoiceListener given the activity and choice for the confirm button.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceListAdapter adapter;
    public final ChoiceData.Choice choice;

    public ChoiceClickListener(ChoiceListAdapter adapter, ChoiceData.Choice choice) {
        this.adapter = adapter;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        // A row still loading has no choice yet, and a tap on it asks nothing.
        if (choice == null) return;
        // The adapter's callback must really be a TimeZoneListActivity, or this cast throws.
        TimeZoneListActivity activity = (TimeZoneListActivity) adapter.listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("选择 " + choice.title + " ?");
        builder.setPositiveButton("确认", new ConfirmChoiceListener(activity, choice));
        builder.show();
    }
}
