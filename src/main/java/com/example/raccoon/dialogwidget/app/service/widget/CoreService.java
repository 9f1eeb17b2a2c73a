/*
 * Runs widget work requested by intents: each action is switched on and its handler runs on the
 * inherited executor, off the caller's thread. Update, click, GIF, UI-check and upgrade actions
 * are handled here, and the web socket actions are passed on to RealTimeService. The battery, date
 * and screen callbacks keep battery data and the inherited screenOff flag current, and refresh the
 * battery and panel widgets from them. A configuration change recomputes the shared colours and
 * dark-mode style in WidgetRemoteViews, then sends this service an intent that redraws every
 * widget.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import unnamed.GifLoader;
import unnamed.RefreshAllWidgetTask;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

/*
 * CoreService 是个职能中心的概念
 * 这个类会根据传入的 action 类型，分发给不同的方法去执行
 *
 * */

public class CoreService extends CommonService {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Points the caller's intent at this service, keeping its action and extras. From Android O on
     * it uses startForegroundService, and a service started that way is expected by the system to
     * call startForeground soon after.
     */
    public static void startCoreService(Context context, Intent intent) {
        intent.setClass(context, CoreService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else
            context.startService(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        //切换主题之后，需要重新加载一些常量
        WidgetRemoteViews.defaultColor = String.format("#%06X", (0xFFFFFF & getResources().getColor(R.color.widget_default_color)));
        // Each colour is masked to its low 24 bits, which drops alpha, and written as six
        // upper-case hex digits: 0xFF3A7BD5 becomes "#3A7BD5".
        WidgetRemoteViews.fallbackColor = String.format("#%06X", (0xFFFFFF & getResources().getColor(R.color.widget_fallback_color)));
        SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
        boolean enableDark = sharedPreferences.getBoolean("enable_dark_mode", false);
        // With the app's dark mode setting on, styleMode takes the night bits of the new uiMode.
        // With it off, styleMode stays UI_MODE_NIGHT_UNDEFINED whatever the system theme is.
        if (enableDark) WidgetRemoteViews.styleMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        else WidgetRemoteViews.styleMode = Configuration.UI_MODE_NIGHT_UNDEFINED;


        // The redraw goes through onStartCommand, so it runs on the executor rather than in this
        // callback.
        CoreService.startCoreService(this, new Intent().setAction("ACTION_UPDATE_ALL_WIDGET_VIEW"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a restarted sticky service receives. Both it and an empty action
        // return before the super call and queue no work.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return START_STICKY;
        }
        // The action is copied to a final local so the runnable can switch on it. That switch runs
        // later on the executor, after this method has returned.
        final String action = intent.getAction();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                switch (action == null ? "" : action) {
                    case "ACTION_UPDATE_ALL_WIDGET": {
                        // Every widget id from getWidgetIds is updated. A null intent is passed
                        // because this action carries no extras that matter.
                        dispatchUpdate(null, "TYPE_CLICK_UPDATE_WIDGET", getWidgetIds());
                        break;
                    }
                    //按类型更新
                    case "ACTION_UPDATE_TYPE_WIDGET": {
                        // Collects the ids of manifest items whose type id equals the extra; a
                        // missing extra gives -1. For example, three items of which two have type
                        // 5 give a two-element array. No match still dispatches an empty array.
                        int typeId = intent.getIntExtra("AW_PROVIDER_WIDGET_TYPE_ID", -1);
                        ArrayList<Integer> matchingIds = new ArrayList<>(manifestItems.size());
                        for (WidgetManifestItem item : manifestItems) {
                            if (item.getWidgetTypeEnum().id == typeId) {
                                matchingIds.add(item.getAppWidgetId());
                            }
                        }
                        int[] ids = new int[matchingIds.size()];
                        for (int i = 0; i < ids.length; i++) {
                            ids[i] = matchingIds.get(i);
                        }

                        dispatchUpdate(intent, "TYPE_CLICK_UPDATE_WIDGET", ids);
                        break;
                    }

                    //只更新 view ，不重新 new 出来这个 AppWidget
                    case "ACTION_UPDATE_WIDGET_VIEW": {
                        // A missing AppWidget extra does nothing.
                        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                        if (appWidget != null) updateWidget(appWidget, WidgetType.fromId(appWidget.getAppWidgetType()));
                        break;
                    }

                    case "ACTION_UPDATE_WIDGET": {
                        int[] appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
                        String type = intent.getStringExtra("INTENT_UPDATE_WIDGET_TYPE");
                        // A missing or empty id array ends the task with nothing dispatched. The
                        // type string is passed as is, and may be null.
                        if (appWidgetIds == null || appWidgetIds.length == 0) {
                            return;
                        }
                        dispatchUpdate(intent, type, appWidgetIds);
                        break;
                    }

                    case "ACTION_UPDATE_ALL_WIDGET_VIEW": {
                        // The crash-report user id is set only when login info exists, while the
                        // device model is always set. Both are set before the widgets are redrawn.
                        LoginInfo loginInfo = LoginInfo.get();
                        if (loginInfo != null) {
                            CrashReport.setUserId(CoreService.this, loginInfo.getUserId());
                        }
                        CrashReport.setDeviceModel(CoreService.this, Build.MODEL);

                        updateAllWidgets();
                        break;
                    }


                    case "ACTION_WIDGET_CLICK":
                        // The three click actions share postClick and differ only in the number
                        // passed to it.
                        postClick(intent, action, 250);
                        break;
                    case "ACTION_WIDGET_CHILD_CLICK":
                        postClick(intent, action, 249);
                        break;
                    case "ACTION_WIDGET_ITEM_CLICK":
                        postClick(intent, action, 251);
                        break;

                    case "CHECK_OPEN_ACTIVITY": {
                        // openCheckPending keeps repeated checks from stacking up. activityOpened
                        // is cleared now, and if it is still false 2000 ms later the UI is taken as
                        // not opened, so the toast asks the user to allow background pop-ups.
                        if (!openCheckPending) {
                            openCheckPending = true;
                            CommonService.activityOpened = false;
                            // Both the toast branch and the quiet branch clear activityOpened and
                            // openCheckPending, so a later check can start again.
                            secondaryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activityOpened) {
                                        FrameWorkWidget.showToast(CoreService.this, "检查到无法正常打开UI界面，请检查是否开启「后台弹出界面」设置。");
                                    }
                                    CommonService.activityOpened = false;
                                    openCheckPending = false;
                                }
                            }, 2000);
                        }
                        break;
                    }

                    case "ACTION_GIF_MESSAGE": {
                        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                        // Without widget data the task ends and gifPaths is left unchanged.
                        if (appWidget == null) return;
                        String gifPath;
                        WidgetStyle widgetStyle = appWidget.getWidgetStyle();

                        // An empty style path is recorded as "gif_default_res". Otherwise the
                        // style's own path is recorded in gifPaths under the widget id.
                        if (TextUtils.isEmpty(widgetStyle.getGifPath())) {
                            gifPath = "gif_default_res";
                        } else {
                            gifPath = widgetStyle.getGifPath();
                        }
                        new GifLoader(CoreService.this).load(widgetStyle.getGifPath());
                        CommonService.gifPaths.put(
                                appWidget.getAppWidgetId(),
                                gifPath);
                        // Drawn again now that its loader is registered.
                        updateWidget(appWidget, WidgetType.fromId(appWidget.getAppWidgetType()));
                        break;
                    }
                    case "UPGRADE_REFRESH_ALL_WIDGET": {
                        // The refresh is submitted to the executor as a separate task, not run
                        // inside this one.
                        executor.execute(new RefreshAllWidgetTask(CoreService.this));
                        break;
                    }

                    case "ACTION_START_WEB_SOCKET_SERVICE":
                    case "ACTION_SEND_WEB_SOCKET_MESSAGE":
                        // The same intent object is retargeted, so RealTimeService gets the
                        // original action and extras. It is started with startService, not as a
                        // foreground service.
                        intent.setClass(CoreService.this, RealTimeService.class);
                        CoreService.this.startService(intent);
                        break;
                }
            }
        });

        // The queued runnable may not have run yet. The value returned is decided by CommonService
        // for every non-empty action.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onBatteryChanged(Intent intent) {
        batteryInfo.setTechnology(intent.getStringExtra("technology"));
        // The level is kept as a string and compared before it is overwritten. For example, stored
        // "57" with a new level of 58 gives "58", so dirty is true; a repeat 57 gives false.
        String level = intent.getIntExtra("level", 0) + "";
        boolean dirty = !level.equals(batteryInfo.getBatCapacity());
        batteryInfo.setBatCapacity(level);
        batteryInfo.setVoltage(intent.getIntExtra("voltage", 0));
        batteryInfo.setTemperature(intent.getIntExtra("temperature", 0));
        int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Status is compared before it is stored, the same way as the level.
        boolean dirtyStatus = status != batteryInfo.getStatus();
        batteryInfo.setStatus(status);
        // screenOff is true while the screen is off, so no battery refreshes happen then. The
        // battery widgets refresh on every broadcast, but the system panel only refreshes when the
        // level or status actually changed.
        if (isWidgetEnabled(WidgetType.BLOCK_BATTERY) && !screenOff) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.BLOCK_BATTERY);
        }
        if (isWidgetEnabled(WidgetType.CARD_BATTERY) && !screenOff) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.CARD_BATTERY);
        }
        if (isWidgetEnabled(WidgetType.SYSTEM_PANEL) && !screenOff && (dirty || dirtyStatus)) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.SYSTEM_PANEL);
        }
    }

    @Override
    public void onDateChanged(Intent intent) {
        // Refreshes the date widgets and asks AccountUpdateService for an automatic account
        // update.
        FrameWorkWidget.refreshDate(this);
        AccountUpdateService.startWithAction(this, "ACTION_AUTO_UPDATE");
    }

    @Override
    public void onScreenOff(Intent intent) {
        // The screenOff flag is also read by NotificationBoxListenerService to skip refreshes.
        screenOff = true;
    }

    @Override
    public void onScreenOn(Intent intent) {
        // The enabled battery and panel widgets refresh whether or not level or status changed,
        // catching up on broadcasts skipped while the screen was off. The GIF widget is refreshed
        // without an enabled check.
        screenOff = false;
        if (isWidgetEnabled(WidgetType.BLOCK_BATTERY)) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.BLOCK_BATTERY);
        }
        if (isWidgetEnabled(WidgetType.CARD_BATTERY)) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.CARD_BATTERY);
        }
        if (isWidgetEnabled(WidgetType.SYSTEM_PANEL)) {
            FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.SYSTEM_PANEL);
        }
        FrameWorkWidget.refreshWidget(CoreService.this, WidgetType.GIF_IMAGE);
    }

    @Override
    public void onWidgetChildDoubleClick(Intent intent) {
        // Child clicks build their handler with createWidget(intent). Whole-widget clicks instead
        // look it up through FrameWorkWidget.getWidget. A missing view id becomes DEFAULT_FLAG, 0.
        createWidget(intent).onChildDoubleClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }

    @Override
    public void onWidgetChildClick(Intent intent) {
        createWidget(intent).onChildUpdate(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }

    @Override
    public void onWidgetDoubleClick(Intent intent) {
        AppWidget data = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        FrameWorkWidget.getWidget(CoreService.this, data)
                .onDoubleClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }


    @Override
    public void onWidgetItemDoubleClick(Intent intent) {
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // The item handler is found by the class name carried in the intent, together with the
        // widget data.
        String clzName = intent.getStringExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME");

        FrameWorkWidget.getWidgetItem(this, appWidget, clzName)
                .onItemDoubleClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }


    @Override
    public void onWidgetItemClick(Intent intent) {
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        String clzName = intent.getStringExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME");
        FrameWorkWidget.getWidgetItem(this, appWidget, clzName)
                .onItemChildClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }


    @Override
    public void onWidgetClick(Intent intent) {
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        FrameWorkWidget.getWidget(this, appWidget)
                .onClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", DEFAULT_FLAG), intent);
    }

}
