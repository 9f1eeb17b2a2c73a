/*
 * Handles the positive button of the confirmation dialog; one listener is made for each picked
 * package.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.AppListActivity;

/**
 * Confirms the picked app: hands its package name back to the caller under "packageName"
 * (result RESULT_OK) and closes the list.
 */
public class AppSelectConfirmListener implements DialogInterface.OnClickListener {
    public final AppListActivity activity;
    public final String packageName;

    public AppSelectConfirmListener(AppListActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result has to be set before finish, because the caller receives whatever is set when
        // the activity closes. The "packageName" key is the one AppPickItem reads.
        activity.setResult(AppListActivity.RESULT_OK, new Intent().putExtra("packageName", packageName));
        activity.finish();
    }
}
