/*
 * Holds the state of one runtime-permission request tied to a FragmentActivity: the permission
 * sets sorted by kind, the ones already granted, the callback that receives the result and any
 * explanation dialog on screen. The requests themselves go through a headless PermissionFragment.
 * getPermissionFragment finds that fragment by a fixed tag or adds it, so repeated calls on the
 * same activity reuse one fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A permission request being built and run (PermissionX's PermissionBuilder). */
public class PermissionHost {
    /**
     * Lookup key for the headless fragment; finding it by this tag is what keeps one fragment per
     * activity.
     */
    private static final String FRAGMENT_TAG = "InvisibleFragment";

    public final FragmentActivity activity;
    public final Context context;
    /**
     * A LinkedHashSet keeps the order of insertion and drops duplicates, so a permission added
     * twice is recorded once.
     */
    public final Set<String> normalPermissions = new LinkedHashSet<>();
    public final Set<String> dangerousPermissions = new LinkedHashSet<>();
    public final Set<String> otherPermissions = new LinkedHashSet<>();
    /** The permissions the app's manifest declares. */
    public final Set<String> manifestPermissions = new LinkedHashSet<>();
    /**
     * Filled as permissions are found granted; it uses the same ordered, duplicate-free set as the
     * sets above.
     */
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    /** Permissions granted through their own settings screens, not the runtime dialog. */
    public final Set<String> specialPermissions = new LinkedHashSet<>();
    public RequestCallback permissionCallback;
    /** The explanation dialog on screen, if any. */
    public Dialog activeDialog;

    /**
     * The activity doubles as the context, so context is never a separate object from activity.
     */
    public PermissionHost(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Read from the application info, so it is the app's target level and not the device's SDK
     * level.
     */
    public int getTargetSdkVersion() {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** The invisible fragment that requests for this activity, added on first use. */
    public PermissionFragment getPermissionFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A fragment left from an earlier request is reused instead of being added a second time.
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            return (PermissionFragment) existing;
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before it
        // is returned, and it does not throw after the activity's state is saved.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }
}
