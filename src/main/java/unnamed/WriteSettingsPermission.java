/*
 * Handles the WRITE_SETTINGS special permission inside a PermissionChecker flow. onItemsChosen
 * either opens the system write-settings screen through the host's PermissionFragment with request
 * code 3, or reports the result right away when writing is already allowed. onCancelled settles
 * the permission's state, and every path through it ends in requestPermissions.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public class WriteSettingsPermission extends PermissionChecker {
    public WriteSettingsPermission(PermissionHost host) {
        super(host);
    }

    @Override
    public void onItemsChosen(List<String> permissionItems) {
        PermissionFragment fragment = host.getPermissionFragment();
        // The fragment gets this host and checker before anything is launched, so its result
        // handling can reach them.
        fragment.host=host;
        fragment.checker=this;
        if (!Settings.System.canWrite(fragment.getContext())) {
            Intent intent=new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            fragment.startActivityForResult(intent,3);
        }else{
            fragment.onWriteSettingsResult();
        }
    }

    @Override
    public void onCancelled() {
        if (host.specialPermissions.contains("android.permission.WRITE_SETTINGS")){
            // On M or later with a target of M or later, the permission is only observed through
            // canWrite. Otherwise it is recorded as granted and removed from the special list
            // before the flow continues.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&host.getTargetSdkVersion()>=Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(host.context)){
                        requestPermissions();
                        return;
                    }
            }else{
                host.grantedPermissions.add("android.permission.WRITE_SETTINGS");
                host.specialPermissions.remove("android.permission.WRITE_SETTINGS");
                requestPermissions();
                return;
            }
        }
        requestPermissions();
    }
}
