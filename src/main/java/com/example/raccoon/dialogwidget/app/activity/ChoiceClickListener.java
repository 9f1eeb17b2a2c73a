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
        ChoiceListAdapter.ChoiceCallback listener = adapter.listener;
        ChoiceData.Choice selected = this.choice;
        // A row still loading has no choice yet, and a tap on it asks nothing.
        if (selected == null) return;
        // The adapter's callback must be a TimeZoneListActivity; any other ChoiceCallback makes
        // this cast throw ClassCastException.
        TimeZoneListActivity activity = (TimeZoneListActivity) listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("选择 " + selected.title + " ?");
        // Only confirming acts on the choice; closing the dialog leaves it unchosen.
        builder.setPositiveButton("确认", new ConfirmChoiceListener(activity, selected));
        builder.show();
    }
}
