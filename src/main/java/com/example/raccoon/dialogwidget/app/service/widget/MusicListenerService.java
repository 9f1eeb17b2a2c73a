/*
 * Keeps a static map from player package to MediaController for the music widgets and sends media
 * keys to those players. When the notification listener connects, it registers for active-session
 * changes, and each change rebuilds the map. Widgets call sendAction, which restarts this service
 * with a package and action, and onStartCommand turns that into key presses or launches the app. A
 * posted notification from a mapped player refreshes both music card widgets.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WidgetType;

public class MusicListenerService extends NotificationListenerService implements MediaSessionManager.OnActiveSessionsChangedListener {

    //共享一份音乐控制台
    public static Map<String, MediaController> controllersByPackage = new HashMap<>();


    /**
     * For action, 0 is next, 1 is play/pause and 2 is previous (as MusicView sends them); any other value sends nothing.
     */
    public static void sendAction(Context context, String packageName, int action) {
        // The package and action reach onStartCommand as the "pkg" and "action" extras.
        context.startService(new Intent(context, MusicListenerService.class)
                .putExtra("pkg", packageName).putExtra("action", action));
    }

    /**
     * These stay null until onListenerConnected, which is why onDestroy checks for null before
     * unregistering.
     */
    public MediaSessionManager sessionManager;
    public ComponentName componentName;

    @Override
    public void onActiveSessionsChanged(List<MediaController> list) {
        this.refreshSessions();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sessionManager != null)
            sessionManager.removeOnActiveSessionsChangedListener(this);

    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        // Session access is checked against this service's component as a notification listener.
        // An exception, such as a SecurityException when notification access is not granted, is
        // printed and leaves the map empty.
        this.sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        this.componentName = new ComponentName(getPackageName(), getClass().getName());
        try {
            sessionManager.addOnActiveSessionsChangedListener(this, componentName);
            this.refreshSessions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        // 列表中已经包含就更新音乐卡片组件
        if (controllersByPackage.containsKey(sbn.getPackageName()) || sbn.getPackageName().equals("com.huawei.mediacontroller")) {
            FrameWorkWidget.refreshWidget(this, WidgetType.CARD_MUSIC);
            FrameWorkWidget.refreshWidget(this, WidgetType.CARD_2_MUSIC);
        }
    }

    public void refreshSessions() {
        try {
            // The map is cleared first so players whose sessions ended drop out. If
            // getActiveSessions throws, the map stays empty.
            controllersByPackage.clear();
            // 这里获取播放器
            List<MediaController> sessions = sessionManager.getActiveSessions(componentName);
            for (MediaController controller : sessions) {
                String pkg = controller.getPackageName();
                controllersByPackage.put(pkg, controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        String pkg = intent.getStringExtra("pkg");
        // The default of -1 marks a missing action. Only requests with both a package and an
        // action are handled.
        int action = intent.getIntExtra("action", -1);
        if (!TextUtils.isEmpty(pkg) && action != -1) {
            MediaController controller = controllersByPackage.get(pkg);
            if (controller != null) {
                switch (action) {
                    case 0:
                        sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;
                    case 1:
                        sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        break;
                    case 2:
                        sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                }
            } else {
                // 找不到 controller 就启动该应用，启动失败时弹出toast
                if (!TextUtils.isEmpty(pkg)) {
                    try {
                        // With no controller for the package, the app is launched instead, with
                        // FLAG_ACTIVITY_NEW_TASK since the start comes from a service. A package
                        // with no launch intent makes setFlags throw on null, and the catch shows
                        // the toast.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FrameWorkWidget.showToast(this, "无法启动指定 APP");
                    }
                }
            }
        }
        return START_STICKY;
    }

    public boolean sendMediaKey(MediaController controller, int keyCode) {
        // A down and then an up event are sent, making one full key press. The result is true only
        // if the controller accepted both.
        boolean result1 = controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        boolean result2 = controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        if (result1 && result2) {
            return true;
        }
        return false;
    }
}
