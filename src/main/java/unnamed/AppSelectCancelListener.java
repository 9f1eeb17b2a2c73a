/*
 * Handles the negative button of the confirmation dialog by dismissing only the dialog, which
 * leaves the list open and its result untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.AppListActivity;

/** Leaves the app list open and closes the confirmation. */
public class AppSelectCancelListener implements DialogInterface.OnClickListener {
    public final AppListActivity activity;

    public AppSelectCancelListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
