/*
 * Checks whether the app holds the usage-stats app op, opens the system settings page where it is
 * granted, and turns millisecond values into duration text or whole-day counts. The check and the
 * request each have one real method, and the other names forward to it, so a change to
 * hasUsageAccess or requestUsageAccess reaches every caller. Day counts compare local midnights
 * from startOfDay, so the time of day of either instant never changes the result.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The usage-access permission (hasUsageAccess, hasPermission and hasUsagePermission are one check;
 * the request* three open one settings page) and duration and date helpers.
 */
public final class UsageStatsUtil {

    private UsageStatsUtil() {
    }

    public static boolean hasUsageAccess(Context context) {
        // getSystemService can hand back null for this service, and in that case access counts as
        // missing instead of the code throwing.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops == null) return false;
        // checkOpNoThrow returns a denied op as a mode rather than throwing. Only MODE_ALLOWED
        // counts, so MODE_DEFAULT and MODE_IGNORED both read as no access.
        int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasPermission(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean hasUsagePermission(Context context) {
        return hasUsageAccess(context);
    }

    /** Opens the system page where the user grants usage access. */
    public static void requestUsageAccess(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // NEW_TASK lets a context that is not an Activity, such as an application context, start
        // the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void requestPermission(Context context) {
        requestUsageAccess(context);
    }

    public static void requestUsagePermission(Context context) {
        requestUsageAccess(context);
    }

    /** "2小时5分钟", or "5分钟" under an hour. */
    public static String formatDuration(long millis) {
        // Any part of a minute is dropped, so 119_999 ms gives 1 minute. For example, 7_500_000 ms
        // is 125 minutes, which splits into 2 hours and 5 minutes.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long hours = minutes / 60;
        return hours > 0 ? hours + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /** Whole days between today and the target date, either way round. */
    public static long toDayCount(long targetMillis) {
        // Both ends move to local midnight first, so 23:59 today and 00:01 tomorrow are 1 day
        // apart. abs makes past and future targets count the same way.
        return Math.abs(TimeUnit.MILLISECONDS.toDays(startOfDay(targetMillis) - startOfDay(System.currentTimeMillis())));
    }

    /** The countdown formats' %d: whole days between today and the stored target date. */
    public static long toTimestamp(long targetMillis) {
        return toDayCount(targetMillis);
    }

    public static long parseTimeMillis(long targetMillis) {
        return toTimestamp(targetMillis);
    }

    static long startOfDay(long millis) {
        // Calendar.getInstance uses the device's default time zone, so the same millis can fall on
        // a different day in another zone.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
