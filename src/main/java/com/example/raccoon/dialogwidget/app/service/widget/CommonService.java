/*
 * Base class for the app's long-running widget service. It runs in the foreground, keeps widget
 * state in static fields shared across the process, and listens for battery, screen and date
 * broadcasts, which it passes to hooks that subclasses override. Taps arrive through postClick.
 * Held taps wait as delayed messages on secondaryHandler's thread. pendingClicks, under its own
 * lock, matches a second tap to the held first one. The chosen hook always runs on the
 * single-thread executor, one at a time and in order, together with the widget redraw queued at
 * creation.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.BatteryInfo;
import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseChildWidget;
import unnamed.BaseCollectionWidget;
import unnamed.GifLoader;
import unnamed.WidgetType;

/**
 * Foreground service base of CoreService: shared widget state, the worker, the system receivers
 * (battery, screen, date) and the click dispatch.
 * <p>
 * Clicks: a single tap runs the widget's action hooks (onChildClickEvent, onItemChildClick,
 * onChildUpdate); a second tap on the same view within DOUBLE_CLICK_TIMEOUT runs the editor hooks
 * (onItemClickEvent, onItemClick, onChildClick). With the "double_click" setting off every tap is
 * a single tap at once.
 */
public abstract class CommonService extends Service {

    /**
     * Id of the foreground notification; startForeground does not accept 0.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "core_service";
    /**
     * Milliseconds a tap is held waiting for a second one.
     */
    public static final long DOUBLE_CLICK_TIMEOUT = 400;

    public static boolean activityOpened;
    // true while the screen is off: redraws of battery and notification widgets wait
    public static boolean screenOff;
    /**
     * Read by postClick on every tap.
     */
    public static boolean vibrateOnClick;
    // type of the next new widget, set by the pin flow
    public static WidgetType defaultWidgetType;
    /**
     * Backed by a ConcurrentHashMap because it is read and changed from more than one thread;
     * isWidgetEnabled scans it.
     */
    public static Set<WidgetManifestItem> manifestItems = Collections.newSetFromMap(new ConcurrentHashMap<WidgetManifestItem, Boolean>());
    /**
     * Static, so these maps are shared by every instance in the process and outlive any one
     * service instance.
     */
    public static Map<Integer, String> gifPaths = new ConcurrentHashMap<>();
    public static Map<String, GifLoader> gifLoaders = new ConcurrentHashMap<>();
    public static BatteryInfo batteryInfo = new BatteryInfo();

    /**
     * A single thread, so click hooks and the initial redraw never overlap and run in the order
     * they were queued.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler secondaryHandler;
    public boolean openCheckPending;
    private HandlerThread handlerThread;
    /**
     * Held tap per clickKey; every access takes this map's lock, because postClick and the handler
     * thread both change it.
     */
    private final Map<String, Intent> pendingClicks = new HashMap<>();

    private final BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action becomes "" because a switch on a null String throws
            // NullPointerException.
            String action = intent.getAction() == null ? "" : intent.getAction();
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    onBatteryChanged(intent);
                    break;
                case Intent.ACTION_SCREEN_ON:
                    onScreenOn(intent);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    onScreenOff(intent);
                    break;
                case Intent.ACTION_DATE_CHANGED:
                    onDateChanged(intent);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before anything else in onCreate, so the service is in the foreground as soon as
        // it can be.
        startForeground();
        handlerThread = new HandlerThread("CoreService");
        handlerThread.start();
        secondaryHandler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final Intent intent = (Intent) msg.obj;
                // The key is removed before the tap is dispatched, so a later tap on the same view
                // opens a new window instead of pairing with this one.
                synchronized (pendingClicks) {
                    pendingClicks.remove(clickKey(intent));
                }
                dispatchClick(msg.what, intent, false);
                return true;
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // Registered without a Handler, so onReceive and the four hooks run on the main thread.
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives soon after this
        // call.
        registerReceiver(systemReceiver, filter);
        // A new process knows no live widgets yet: drawing them all fills manifestItems.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                updateAllWidgets();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService on each start, so the promise is kept every time.
        startForeground();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(systemReceiver);
        handlerThread.quitSafely();
        executor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void startForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on; the check also keeps an existing
        // channel from being created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "小部件服务", NotificationManager.IMPORTANCE_MIN));
        }
        // Reuses the same id on each call, so repeated starts update one notification instead of
        // adding more.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("会话微件正在运行")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(true)
                .build());
    }

    /** Ids of all placed widgets. */
    public int[] getWidgetIds() {
        // Copies the boxed list into a plain int array; an empty list gives an empty array.
        List<Integer> list = FrameWorkWidget.getWidgetIds(this);
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = list.get(i);
        return ids;
    }

    /**
     * Data update: "TYPE_CLICK_UPDATE_WIDGET" is the user's update (onIntent), any other type the
     * system's (onBindItem). The hooks fetch and redraw; a redraw never comes back here.
     */
    public void dispatchUpdate(Intent intent, String type, int[] appWidgetIds) {
        // The hooks always receive an intent, never null.
        Intent data = intent == null ? new Intent() : intent;
        for (int id : appWidgetIds) {
            try {
                // The second argument asks LitePal to load the row's associated models too, so the
                // created view has them.
                AppWidget widget = LitePal.where("appWidgetId = ?", String.valueOf(id)).findFirst(AppWidget.class, true);
                // An id with no stored row is skipped rather than drawn.
                if (widget == null) continue;
                BaseCollectionWidget views = FrameWorkWidget.createWidget(this, widget);
                if ("TYPE_CLICK_UPDATE_WIDGET".equals(type)) {
                    views.onIntent(data);
                } else {
                    views.onBindItem(data, WidgetType.fromId(widget.getAppWidgetType()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Redraws the widget from its row, without creating a new one. */
    public void updateWidget(AppWidget appWidget, WidgetType type) {
        FrameWorkWidget.updateWidget(this, appWidget);
    }

    public void updateAllWidgets() {
        FrameWorkWidget.redrawAll(this);
    }

    /**
     * Linear scan of manifestItems; returns false until a redraw has added items to it.
     */
    public boolean isWidgetEnabled(WidgetType type) {
        for (WidgetManifestItem item : manifestItems) {
            if (item.getWidgetTypeEnum() == type) return true;
        }
        return false;
    }

    /** The child view named in the click intent, built for the clicked widget's stored row. */
    public BaseChildWidget createWidget(Intent intent) {
        // Reloads the row named in the extra, so the child view is built from stored values rather
        // than from the intent's copy.
        AppWidget widget = FrameWorkWidget.reload((AppWidget) intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA"));
        try {
            // The class named in the extra must have a public (Context, AppWidget) constructor;
            // any reflective failure comes out as IllegalStateException.
            return (BaseChildWidget) Class.forName(intent.getStringExtra("AW_PROVIDER_WIDGET_CHILD_CLS"))
                    .getConstructor(Context.class, AppWidget.class).newInstance(this, widget);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holds a tap for DOUBLE_CLICK_TIMEOUT: a second tap on the same widget view in that time is a
     * double tap, else the held tap runs as a single one. code is 250 widget, 249 child, 251 item.
     */
    public void postClick(Intent intent, String action, int code) {
        // Vibrates before deciding single or double, so the second tap of a double tap vibrates
        // too.
        if (vibrateOnClick) vibrate();
        // The setting is on when never saved, so holding taps is the default.
        if (!getSharedPreferences("setting", MODE_PRIVATE).getBoolean("double_click", true)) {
            dispatchClick(code, intent, false);
            return;
        }
        String key = clickKey(intent);
        synchronized (pendingClicks) {
            // With a 400 ms window: a tap at 0 ms is held; a tap at 300 ms finds it still queued,
            // cancels it and dispatches a double tap with the second intent. A tap at 500 ms finds
            // nothing held, because the handler cleared the key at 400 ms, so it is held as a new
            // first tap.
            Intent held = pendingClicks.remove(key);
            // hasMessages matches the held intent by identity, so a message that has already left
            // the queue does not count as pending.
            if (held != null && secondaryHandler.hasMessages(code, held)) {
                secondaryHandler.removeMessages(code, held);
                dispatchClick(code, intent, true);
                return;
            }
            pendingClicks.put(key, intent);
            // what carries the click code and obj carries the intent; the handler in onCreate
            // reads both when the window ends.
            secondaryHandler.sendMessageDelayed(Message.obtain(secondaryHandler, code, intent), DOUBLE_CLICK_TIMEOUT);
        }
    }

    /**
     * A missing widget gives 0, and missing strings appear as "null" in the key. Two taps pair
     * only when action, widget id, view id, child class and item class all match.
     */
    private String clickKey(Intent intent) {
        AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        return intent.getAction() + ":" + (widget == null ? 0 : widget.getAppWidgetId()) + ":"
                + intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", 0) + ":" + intent.getStringExtra("AW_PROVIDER_WIDGET_CHILD_CLS")
                + ":" + intent.getStringExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME");
    }

    /**
     * Posts to the executor, so hooks leave the handler thread free and never run at the same
     * time.
     */
    private void dispatchClick(final int code, final Intent intent, final boolean doubleClick) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 249 goes to the child hooks, 251 to the item hooks, and any other code,
                    // including 250, to the widget hooks.
                    if (code == 249) {
                        if (doubleClick) onWidgetChildDoubleClick(intent);
                        else onWidgetChildClick(intent);
                    } else if (code == 251) {
                        if (doubleClick) onWidgetItemDoubleClick(intent);
                        else onWidgetItemClick(intent);
                    } else {
                        if (doubleClick) onWidgetDoubleClick(intent);
                        else onWidgetClick(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // VibrationEffect needs API 26; older devices get the deprecated call with the same 30 ms
        // length.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }

    /**
     * The four system hooks do nothing here and run on the main thread; subclasses override the
     * ones they need.
     */
    public void onBatteryChanged(Intent intent) {
    }

    public void onDateChanged(Intent intent) {
    }

    public void onScreenOff(Intent intent) {
    }

    public void onScreenOn(Intent intent) {
    }

    /**
     * The click hooks do nothing here and run on the executor thread; an exception they throw is
     * printed, not rethrown.
     */
    public void onWidgetClick(Intent intent) {
    }

    public void onWidgetDoubleClick(Intent intent) {
    }

    public void onWidgetChildClick(Intent intent) {
    }

    public void onWidgetChildDoubleClick(Intent intent) {
    }

    public void onWidgetItemClick(Intent intent) {
    }

    public void onWidgetItemDoubleClick(Intent intent) {
    }
}
