/*
 * Reports whether a given service class appears in the system's list of running services.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

/** Service state. */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunning(Context context, Class<? extends Service> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // Integer.MAX_VALUE asks for every running service. The match is on the fully qualified
        // class name only, so an entry in any process counts.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
