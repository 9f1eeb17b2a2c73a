/*
 * Static queries over launcher activities. Every list starts from one PackageManager query for
 * MAIN/LAUNCHER activities. The system and user variants filter that list by the FLAG_SYSTEM bit
 * of the owning app. Several method names are aliases for the same query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher apps (query, queryInstalled and queryAllApps are one list; the user and system lists
 * split it by the system flag) and app labels.
 */
public final class InstalledAppQuery {

    private InstalledAppQuery() {
    }

    public static List<ResolveInfo> queryAllApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The result is copied into a new ArrayList, so callers may sort or modify it. Entries are
        // per activity, so an app with two launcher activities appears twice.
        return new ArrayList<>(context.getPackageManager().queryIntentActivities(intent, 0));
    }

    public static List<ResolveInfo> query(Context context) {
        return queryAllApps(context);
    }

    public static List<ResolveInfo> queryInstalled(Context context) {
        return queryAllApps(context);
    }

    public static List<ResolveInfo> getAllApps(Context context) {
        return queryAllApps(context);
    }

    public static List<ResolveInfo> querySystemApps(Context context) {
        return filter(context, true);
    }

    public static List<ResolveInfo> getSystemApps(Context context) {
        return querySystemApps(context);
    }

    public static List<ResolveInfo> queryUserApps(Context context) {
        return filter(context, false);
    }

    public static List<ResolveInfo> getUserApps(Context context) {
        return queryUserApps(context);
    }

    private static List<ResolveInfo> filter(Context context, boolean system) {
        List<ResolveInfo> result = new ArrayList<>();
        // Each call queries the package manager again; nothing is cached.
        for (ResolveInfo ri : queryAllApps(context)) {
            // Only FLAG_SYSTEM is tested, so an updated preinstalled app still counts as a system
            // app.
            boolean isSystem = (ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem == system) result.add(ri);
        }
        return result;
    }

    /** The app's label, or the package name when it is not installed. */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package falls back to the raw package name, so a non-null packageName
            // always yields a string.
            return packageName;
        }
    }
}
