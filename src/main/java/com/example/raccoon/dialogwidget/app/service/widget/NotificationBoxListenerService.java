/*
 * Collects notifications for the notification box widget. Each posted notification is filtered,
 * turned into a NotificationItem with its icons, and stored in
 * NotificationBoxFactory.notificationCache under its key, and removals delete it from that cache.
 * Any change schedules one widget refresh 1500 ms later on the handler, with postPending
 * collapsing a burst into that single refresh. The refresh is skipped while
 * CommonService.screenOff is true.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.widget.notificationbox.NotificationBoxFactory;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppIconLoader;
import unnamed.NotificationItem;
import unnamed.WidgetType;

public class NotificationBoxListenerService extends NotificationListenerService {

    public Handler handler = new Handler();


    //允许的通知列表，为空时，则表示全部允许
    public static Set<String> allowedPackages = new HashSet<>();

    /**
     * Stays true from scheduling until the runnable runs. For example, ten notifications within
     * 1.5 s give one refresh 1500 ms after the first.
     */
    public boolean postPending;
    //延迟批量更新通知消息
    public Runnable notificationBoxRunnable = new Runnable() {
        @Override
        public void run() {
            // When the screen is off the refresh is skipped but the flag is still cleared. The
            // cache keeps the items, so the next scheduled refresh shows them.
            if (!CommonService.screenOff) {
                FrameWorkWidget.refreshWidget(NotificationBoxListenerService.this, WidgetType.NOTIFICATION_BOX);
            }
            postPending = false;
        }
    };
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending refresh so none runs after the service is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        boolean drop = false;
        Bundle extras = sbn.getNotification().extras;
        String packageName = sbn.getPackageName();
        String title = getExtraText(extras, Notification.EXTRA_TITLE);
        String text = getExtraText(extras, Notification.EXTRA_TEXT);
        // Checks run in order, and the first match decides: the app's own notifications are kept
        // only with that exact title; blank ones and those with persistent-looking titles are
        // dropped; then the allow list applies.
        if (packageName.contains("com.example.raccoon.dialogwidget")) {
            drop = !title.contentEquals("会话微件 - 测试通知");
        }
        //过滤掉空白的通知和常驻运行类的通知
        else if ((TextUtils.isEmpty(title) && TextUtils.isEmpty(text))
                || (!TextUtils.isEmpty(title) && title.contains("正在运行")
                | title.contains("View")
                | title.contains("Edge lighting")
        )) {
            // Dropped when both title and text are empty, or the title contains "正在运行", "View" or
            // "Edge lighting".
            drop = true;

        } else if (allowedPackages.size() != 0) {
            // 过滤掉不在允许列表里的推送
            drop = !allowedPackages.contains(packageName);
        }
        if (drop) {
            return;
        }

        long postTime;
        Bitmap largeIcon = null;
        Bitmap smallIcon = null;
        NotificationItem item;
        String key = sbn.getKey();
        int smallIconId = sbn.getNotification().icon;
        // A small icon id of 0 means none. The id belongs to the posting package, so that
        // package's resources are loaded. Any failure leaves smallIcon null.
        if (smallIconId != 0) {
            try {
                Resources resources = getPackageManager().getResourcesForApplication(packageName);
                Drawable drawable = resources.getDrawable(smallIconId);

                smallIcon = AppIconLoader.toBitmap(drawable);
            } catch (Exception e) {
            }
        }
        try {
            // A large icon that is not a Bitmap fails the cast and leaves largeIcon null.
            largeIcon = (Bitmap) extras.getParcelable(Notification.EXTRA_LARGE_ICON);
        } catch (Exception e) {
        }
        postTime = sbn.getPostTime();
        item = new NotificationItem(key, packageName, title, text, smallIcon, largeIcon, postTime);
        item.pendingIntent = sbn.getNotification().contentIntent;

        // The map is keyed by the notification key, so an updated notification replaces its
        // earlier entry.
        NotificationBoxFactory.notificationCache.put(item.key, item);


        //延迟批量更新通知消息
        if (!postPending) {
            postPending = true;
            handler.postDelayed(notificationBoxRunnable, 1500);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // A dismissed notification leaves the box too.
        if (NotificationBoxFactory.notificationCache.remove(sbn.getKey()) != null && !postPending) {
            postPending = true;
            handler.postDelayed(notificationBoxRunnable, 1500);
        }
    }

    public final String getExtraText(Bundle bundle, String key) {
        // Any value is converted with toString, so styled text becomes a plain string. An absent
        // key gives "" rather than null, which the filters above rely on.
        Object element = bundle.get(key);
        if (element != null) {
            return element.toString();
        }
        return "";
    }
}
