/*
 * Gathers the permissions a host still has to request and reports them through the host's
 * permissionCallback. The host's normal, dangerous and other lists go into the request list as
 * they are. Four special permissions are checked only when the manifest declares them; each lands
 * in host.grantedPermissions when already held, or in the request list when not. The constructor
 * builds a dialog request and a settings request for the host, both with this checker as their
 * callback.
 */
package unnamed;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;

public abstract class PermissionChecker implements ResultCallback {

    public ResultCallback callback;
    public PermissionHost host;
    public PermissionDialogRequest dialogRequest;
    public PermissionSettingsRequest settingsRequest;

    public PermissionChecker(PermissionHost host) {
        this.host = host;
        dialogRequest = new PermissionDialogRequest(host, this, 1);
        settingsRequest = new PermissionSettingsRequest(host, this);
    }

    public void requestPermissions() {
        // A set callback cancels the call at once: onCancelled fires and nothing is gathered or
        // reported.
        if (callback != null) {
            callback.onCancelled();
            return;
        }

        ArrayList<String> requestPermissions = new ArrayList<>();
        requestPermissions.addAll(host.normalPermissions);
        requestPermissions.addAll(host.dangerousPermissions);
        requestPermissions.addAll(host.otherPermissions);

        if (host.manifestPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (Utils.hasPermission(host.context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                host.grantedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            } else {
                requestPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        // Overlay and write-settings checks run only on API 23 and above with a target of 23 or
        // more; otherwise these permissions are neither granted nor requested here.
        if (host.manifestPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                && Build.VERSION.SDK_INT >= 23 && host.getTargetSdkVersion() >= 23) {
            if (Settings.canDrawOverlays(host.context)) {
                host.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            } else {
                requestPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            }
        }
        if (host.manifestPermissions.contains(Manifest.permission.WRITE_SETTINGS)
                && Build.VERSION.SDK_INT >= 23 && host.getTargetSdkVersion() >= 23) {
            if (Settings.System.canWrite(host.context)) {
                host.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS);
            } else {
                requestPermissions.add(Manifest.permission.WRITE_SETTINGS);
            }
        }
        if (host.manifestPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Before Android R this permission always counts as missing and is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                host.grantedPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            } else {
                requestPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        }

        // The first argument is true only when the request list is empty, which also needs the
        // three host lists to be empty; granted permissions are passed as a copy.
        if (host.permissionCallback != null) {
            host.permissionCallback.onResult(
                    requestPermissions.isEmpty(),
                    new ArrayList<>(host.grantedPermissions),
                    requestPermissions);
        }
    }

}
