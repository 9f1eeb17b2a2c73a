/*
 * Turns a start action into an activity launch for one of two package names. It prefers a deep
 * link limited to that package and falls back to the package's launch intent. The service stops
 * itself after each start.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Opens another app's code or scan page for the quick-start entries: OPEN_ALI_QR_ACTION (Alipay's
 * payment code), OPEN_QQ_SCAN_ACTION (QQ's scanner), OPEN_QQ_QR_ACTION (QQ). Where the page cannot
 * be opened by its link the app itself is opened; without the app a toast says so.
 */
public class WeChatQRService extends Service {

    public static final String ALIPAY = "com.eg.android.AlipayGphone";
    public static final String QQ = "com.tencent.mobileqq";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action becomes "", since a switch on a null String throws; an unknown
        // action opens nothing.
        String action = intent == null || intent.getAction() == null ? "" : intent.getAction();
        switch (action) {
            case "OPEN_ALI_QR_ACTION":
                open("alipays://platformapi/startapp?appId=20000056", ALIPAY);
                break;
            case "OPEN_QQ_SCAN_ACTION":
                open("mqqapi://qrcode/scan_qrcode?version=1&src_type=app", QQ);
                break;
            case "OPEN_QQ_QR_ACTION":
                // No link is given, so this always takes the launch-intent path.
                open(null, QQ);
                break;
        }
        // stopSelf(startId) stops the service only when no newer start has arrived since.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void open(String link, String packageName) {
        try {
            Intent intent = link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName);
            // When no activity of that package handles the link, the app's launch intent is used
            // instead. A null launch intent means the package is not installed.
            if (intent == null || intent.resolveActivity(getPackageManager()) == null) {
                intent = getPackageManager().getLaunchIntentForPackage(packageName);
            }
            if (intent == null) {
                FrameWorkWidget.showToast(this, "未安装对应的应用");
                return;
            }
            // Needed because the activity is started from a Service context, which has no task of
            // its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            FrameWorkWidget.showToast(this, "无法打开对应的应用");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
