/*
 * Queries usage stats from the start of the day, as given by UsageStatsUtil.startOfDay, up to now,
 * and turns them into entries with app labels. List queries keep the order of the given apps and
 * leave out apps with no stats. Single lookups and the grand total always return an entry. Every
 * method queries afresh, so two calls can disagree slightly.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Today's foreground time per app, from UsageStatsManager. */
public final class UsageStatsHelper {

    /** One app's time today; time, usageTime and totalTime hold the same duration (ms). */
    public static class UsageEntry {
        public final long time;
        public final long usageTime;
        public final long totalTime;
        public final String packageName;
        public final String label;

        public UsageEntry(long time, String packageName, String label) {
            this.time = this.usageTime = this.totalTime = time;
            this.packageName = packageName;
            this.label = label;
        }
    }

    private UsageStatsHelper() {
    }

    private static Map<String, UsageStats> today(Context context) {
        // Without usage access permission, the query returns an empty map rather than failing, so
        // entries are then missing or zero.
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // A missing service gives an empty map instead of a NullPointerException.
        if (usm == null) return Collections.emptyMap();
        // The stats for each package are merged into one UsageStats for the span from the start of
        // the day to the moment of the call.
        return usm.queryAndAggregateUsageStats(UsageStatsUtil.startOfDay(now), now);
    }

    /** Entries for the given apps that have usage today. */
    public static List<UsageEntry> queryUsageEntries(Context context, List<ResolveInfo> apps) {
        Map<String, UsageStats> stats = today(context);
        List<UsageEntry> entries = new ArrayList<>();
        // Duplicate apps give duplicate entries. For example, two ResolveInfo objects for the same
        // package produce two identical entries.
        for (ResolveInfo ri : apps) {
            String pkg = ri.activityInfo.applicationInfo.packageName;
            UsageStats s = stats.get(pkg);
            // The foreground time, in milliseconds, fills all three time fields.
            if (s != null) entries.add(new UsageEntry(s.getTotalTimeInForeground(), pkg, InstalledAppQuery.getAppLabel(context, pkg)));
        }
        return entries;
    }

    public static List<UsageEntry> getUsageEntries(Context context, List<ResolveInfo> apps) {
        return queryUsageEntries(context, apps);
    }

    /**
     * A linear search that returns the first match, or null. A null packageName matches nothing.
     */
    public static UsageEntry findEntry(List<UsageEntry> entries, String packageName) {
        for (UsageEntry e : entries) {
            if (e.packageName.equals(packageName)) return e;
        }
        return null;
    }

    public static UsageEntry getEntry(List<UsageEntry> entries, String packageName) {
        return findEntry(entries, packageName);
    }

    /** Today's time of one app; zero when it has none. */
    public static UsageEntry getUsage(Context context, String packageName) {
        // An app with no stats today still gets an entry, with zero time.
        UsageStats s = today(context).get(packageName);
        return new UsageEntry(s == null ? 0L : s.getTotalTimeInForeground(), packageName,
                InstalledAppQuery.getAppLabel(context, packageName));
    }

    /** Today's time of all apps together. */
    public static UsageEntry getAllUsage(Context context) {
        // Sums every package in the map, not just the listed apps. For example, 10, 20 and 30
        // minutes give 60 minutes. The entry's package and label are empty strings.
        long total = 0;
        for (UsageStats s : today(context).values()) total += s.getTotalTimeInForeground();
        return new UsageEntry(total, "", "");
    }
}
