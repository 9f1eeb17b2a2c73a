/*
 * Lists apps as the parent activity's filterApps does, then moves apps that have a receiver for
 * android.intent.action.MEDIA_BUTTON broadcasts to the front. Collections.sort is stable, so
 * within each of the two groups the parent's order is kept.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MusicAppActivity extends AppListActivity {

    @Override
    public List<ResolveInfo> filterApps(Context context, PackageManager pm, String keyWords) {
        List<ResolveInfo> apps = super.filterApps(context, pm, keyWords);

        Intent mediaIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        // The receiver package names are collected once, before sorting, so each comparison is
        // only two list lookups.
        List<ResolveInfo> mediaPlayers = getPackageManager().queryBroadcastReceivers(mediaIntent, 0);
        List<String > packageNames = new ArrayList<>();

        for (ResolveInfo info: mediaPlayers) {
            packageNames.add(info.activityInfo.packageName);
        }

        // Apps that receive media button events come first
        Collections.sort(apps, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ResolveInfo i1 = (ResolveInfo) o1;
                ResolveInfo i2 = (ResolveInfo) o2;

                boolean s1 = packageNames.contains(i1.activityInfo.packageName);
                boolean s2 = packageNames.contains(i2.activityInfo.packageName);

                if (s1 && !s2) {
                    return -1;
                } else if (!s1 && s2)  {
                    return 1;
                }

                // Two apps that are both media receivers, or both not, compare equal, so they keep
                // their relative order.
                return 0;
            }
        });
        return apps;
    }
}
