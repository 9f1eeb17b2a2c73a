/*
 * Receives the activity results of the permission screens it starts and, for the write-settings
 * request, has the checker ask again.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** The invisible fragment that opens the permission settings screens and gets their results. */
public class PermissionFragment extends Fragment {
    public static final int REQUEST_WRITE_SETTINGS = 3;

    public PermissionHost host;
    public PermissionChecker checker;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: leaving the screen by back reports RESULT_CANCELED, so the
        // checker decides what is granted.
        if (requestCode == REQUEST_WRITE_SETTINGS) {
            onWriteSettingsResult();
        }
    }

    /** Back from the write-settings screen: the checker reports what is granted now. */
    public void onWriteSettingsResult() {
        if (host != null && checker != null) {
            checker.requestPermissions();
        }
    }
}
