/*
 * Subclasses supply only setPackageName; the click and result flow is shared. The item registers
 * itself as the dispatcher's result receiver before launching the list, so the list's answer comes
 * back to this item's onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.AppListActivity;

/**
 * A design item picking the app a tap on the widget (or one of its areas) opens: its button
 * starts AppListActivity, which answers RESULT_OK with the package under "packageName".
 */
public abstract class AppPickItem extends ButtonItem {
    /**
     * Request code for the app list, checked in onActivityResult to tell the list's answer apart
     * from other results.
     */
    public static final int REQUEST_PICK_APP = 0x0502;

    public AppPickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    /** Sets and saves the package name. */
    public abstract void setPackageName(String packageName);

    @Override
    public void onClick(View v) {
        dispatcher.setResultReceiver(this);
        dispatcher.getFragment().startActivityForResult(new Intent(getContext(), AppListActivity.class), REQUEST_PICK_APP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, a cancelled pick or a missing intent leaves the stored app
        // unchanged.
        if (requestCode != REQUEST_PICK_APP || resultCode != Activity.RESULT_OK || data == null) return;
        String packageName = data.getStringExtra("packageName");
        // An empty or absent package name is ignored, and refresh runs only after a new name has
        // been stored.
        if (!TextUtils.isEmpty(packageName)) {
            setPackageName(packageName);
            refresh();
        }
    }
}
