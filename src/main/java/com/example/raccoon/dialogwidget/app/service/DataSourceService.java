/*
 * Base for services that fetch data for one widget per start. onStartCommand posts each start to
 * the worker thread from onCreate, so starts run one after another. Each start reloads the widget
 * from the database, sets widget, widgetFeature and showUpdateToast, then calls the subclass's
 * process. stopSelf with each start's id ends the service only after the last start finishes.
 */
package com.example.raccoon.dialogwidget.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Base of the data sources: each start runs process(Intent) on the service's worker thread, one
 * at a time, with widget (read again from the database), widgetFeature and showUpdateToast set
 * from the start's extras; the service stops when the last start is done.
 */
public abstract class DataSourceService extends Service {

    /**
     * Keys of the extras that startDataSource writes and onStartCommand reads; both must use these
     * same strings.
     */
    public static final String EXTRA_WIDGET = "AW_PROVIDER_WIDGET_DATA";
    public static final String EXTRA_SHOW_TOAST = "INTENT_SHOE_UPDATE_TOAST";

    /**
     * Used as the name of the worker thread.
     */
    public final String name;
    public Handler worker;
    /**
     * Overwritten at each start on the worker thread, so these fields are only valid inside
     * process and only on that thread.
     */
    public AppWidget widget;
    public WidgetFeature widgetFeature;
    public boolean showUpdateToast;

    public DataSourceService(String name) {
        this.name = name;
    }

    /** Starts the source for the widget; showToast tells it to report success and failure. */
    public static void startDataSource(Context context, Class<? extends Service> cls, AppWidget widget, boolean showToast) {
        context.startService(new Intent(context, cls)
                .putExtra(EXTRA_WIDGET, widget)
                .putExtra(EXTRA_SHOW_TOAST, showToast));
    }

    public abstract void process(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        // One thread per service instance; each start waits until the earlier ones have finished.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A start with no intent or no widget extra does no work but still releases
                    // its start id below.
                    AppWidget passed = intent == null ? null : (AppWidget) intent.getParcelableExtra(EXTRA_WIDGET);
                    if (passed != null) {
                        // process sees the stored row rather than the copy in the extra, which may
                        // be out of date.
                        widget = FrameWorkWidget.reload(passed);
                        widgetFeature = widget.getWidgetFeature();
                        showUpdateToast = intent.getBooleanExtra(EXTRA_SHOW_TOAST, false);
                        process(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the start id is released even if process throws; the service
                    // stops only once the newest start id has been released.
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish, and drops later ones.
        worker.getLooper().quitSafely();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Shown only for an update the user asked for. */
    public void showToast(String message) {
        // Depends on the flag of the start being processed, so each start decides for itself
        // whether a message is shown.
        if (showUpdateToast) FrameWorkWidget.showToast(this, message);
    }

    public void showFormattedToast(String format, Object... args) {
        // String.format uses the default locale, so numbers in args are formatted for the device's
        // language.
        showToast(String.format(format, args));
    }
}
