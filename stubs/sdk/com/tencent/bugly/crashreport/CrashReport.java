// Stands in for Bugly's CrashReport (com.tencent.bugly:crashreport): the served one reports crashes
// to its vendor's servers, which this build must not reach. The calls the app makes; nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void setDeviceModel(Context context, String model) {
    }
}
