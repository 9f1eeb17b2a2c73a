/*
 * Boot start is kept only as the enabled state of BootReceiver's component, so the package manager
 * is its sole store. setAutoStart writes that state and isAutoStartEnabled reads it back.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.raccoon.dialogwidget.app.service.widget.CoreService;

import java.util.Arrays;
import java.util.List;

/**
 * Start on boot: switches the BootReceiver component on or off. manufacturers are the makers
 * whose systems stop background apps, where it is on unless the user turned it off.
 */
public class AutoStartHelper {

    public static final List<String> manufacturers = Arrays.asList(
            "XIAOMI", "HUAWEI", "HONOR", "OPPO", "VIVO", "MEIZU", "ONEPLUS", "REALME", "LENOVO", "SAMSUNG");

    /** Starts the core service when the device has booted. */
    public static class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, so only a completed boot starts the service.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                CoreService.startCoreService(context, new Intent());
            }
        }
    }

    public void setAutoStart(Context context, boolean enabled) {
        // DONT_KILL_APP keeps the running app alive while the component's state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, BootReceiver.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public boolean isAutoStartEnabled(Context context) {
        // Returns true only for an explicit ENABLED state. A component never switched here reports
        // DEFAULT and reads as off, even when its manifest enables it.
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, BootReceiver.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }
}
