/*
 * Handles the accept button of the terms dialog: it writes the consent value to the "setting"
 * preferences and recreates the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * Accepting the terms stores privacy_policy=3 (the value MainActivity and the Home tab check) and
 * rebuilds the screen, so the update path and the consent-gated Home card run now.
 */
public class PrivacyAcceptListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PrivacyAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the recreated activity already reads 3.
        activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("privacy_policy", 3).apply();
        activity.recreate();
    }
}
