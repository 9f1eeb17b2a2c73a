/*
 * Bound to one choice when created. When its dialog button is pressed, whichever button it is, it
 * sets the result and finishes the owning activity.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirms a time zone: hands its id back to the caller under "timeZone" (RESULT_OK) and closes
 * the list.
 */
public class ConfirmChoiceListener implements DialogInterface.OnClickListener {
    public final TimeZoneListActivity activity;
    public final ChoiceData.Choice choice;

    public ConfirmChoiceListener(TimeZoneListActivity activity, ChoiceData.Choice choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The extra holds the choice's title text, which in this list is a time zone id.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("timeZone", choice.title));
        activity.finish();
    }
}
