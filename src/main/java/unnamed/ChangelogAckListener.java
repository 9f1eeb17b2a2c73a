/*
 * Writes to the private "config" preferences whichever button was pressed. apply saves in the
 * background, so the click is not blocked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * "了解" on the upgrade dialog: records the current version code 147, so the dialog and the
 * widget refresh are not repeated on the next start.
 */
public class ChangelogAckListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ChangelogAckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is stored under "version_code" in "config", and a later write replaces the
        // earlier one.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("version_code", 147).apply();
    }
}
