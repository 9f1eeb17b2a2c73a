/*
 * Receives launcher callbacks for the app's widgets and offers the static entry points that views
 * and services call to redraw them. Every redraw is queued on one single-thread executor. Each
 * task reloads the row, checks that the id is still placed, builds the type's view class by
 * reflection, pushes it through AppWidgetManager and then broadcasts locally. findOrCreate gets
 * rows from LitePal and uses CommonService.defaultWidgetType only once.
 * CommonService.manifestItems and gifPaths are shared collections keyed by widget id. Toasts are
 * posted to the main looper, so the redraw thread and worker threads can show them.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseCollectionWidget;
import unnamed.BaseItemWidget;
import unnamed.BaseRemoteViewsFactory;
import unnamed.WidgetProviderResolver;
import unnamed.WidgetType;

/**
 * The launcher's provider and the static hub of the widget framework.
 * <p>
 * Two kinds of refresh stay apart: a redraw (updateWidget, refreshWidget, refresh) builds the
 * type's view again and pushes it, and never calls the update hooks; a data update
 * (sendWidgetAction, CoreService.dispatchUpdate) calls the hooks
 * onIntent (user update, "TYPE_CLICK_UPDATE_WIDGET") or onBindItem (system update), which redraw.
 * After each redraw ACTION_APPWIDGET_UPDATE_FINISH goes out as a local broadcast with the widget.
 * Rows are kept when a widget is removed: the restore screen offers them again.
 */
public class FrameWorkWidget extends AppWidgetProvider {

    /**
     * Value of the update-type extra for a launcher-triggered update, as opposed to
     * "TYPE_CLICK_UPDATE_WIDGET".
     */
    public static final String TYPE_SYSTEM_UPDATE_WIDGET = "TYPE_SYSTEM_UPDATE_WIDGET";

    /**
     * A single thread runs the queued redraws one after another in the order they were submitted;
     * being static, it is shared by every caller.
     */
    private static final ExecutorService REDRAW = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Types whose content depends on the date (day counts, month grids, daily lists). */
    private static final WidgetType[] DATE_TYPES = {WidgetType.TIME, WidgetType.CHIP_TIME, WidgetType.CARD_TIME,
            WidgetType.BLOCK_TIME, WidgetType.TIME_LIST, WidgetType.CALENDAR, WidgetType.CALENDAR_HOLIDAY,
            WidgetType.TODO, WidgetType.CHECK_IN};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Each id is drawn first from its stored data; CoreService then runs the data hooks
            // for the same ids as a system update.
            updateWidget(context, findOrCreate(id));
        }
        CoreService.startCoreService(context, new Intent().setAction("ACTION_UPDATE_WIDGET")
                .putExtra("appWidgetIds", appWidgetIds)
                .putExtra("INTENT_UPDATE_WIDGET_TYPE", TYPE_SYSTEM_UPDATE_WIDGET));
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // The size is read when a view is built, so a resized widget is drawn again.
        updateWidget(context, findOrCreate(appWidgetId));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            for (WidgetManifestItem item : CommonService.manifestItems) {
                // Only the in-memory manifest entries for the removed id are dropped here.
                if (item.getAppWidgetId() == id) CommonService.manifestItems.remove(item);
            }
            CommonService.gifPaths.remove(id);
        }
    }

    /** The stored row of a placed id; a new id gets a row typed from the pin flow, else NULL. */
    public static synchronized AppWidget findOrCreate(int appWidgetId) {
        // The true flag loads eagerly, so the style and feature rows come with the widget.
        AppWidget widget = LitePal.where("appWidgetId = ?", String.valueOf(appWidgetId)).findFirst(AppWidget.class, true);
        if (widget != null) return widget;
        // The pending type from the pin flow is taken and cleared at once, so only the first
        // unknown id after a pin gets it and later ones become NULL. The method is synchronized so
        // two callbacks cannot both take it or both create a row for the same id.
        WidgetType type = CommonService.defaultWidgetType == null ? WidgetType.NULL : CommonService.defaultWidgetType;
        CommonService.defaultWidgetType = null;
        widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setAppWidgetType(type.id);
        // The style and feature rows are saved before the widget row so that the widget's save can
        // link them.
        widget.getWidgetStyle().save();
        widget.getWidgetFeature().save();
        widget.save();
        return widget;
    }

    /**
     * Redraws on the framework's one redraw thread, in call order: views are built off the main
     * thread (glide waits for its loads) and never two at once (they share WidgetRemoteViews' statics).
     */
    public static void updateWidget(final Context context, final AppWidget widget) {
        // A null row is dropped without a redraw or a broadcast.
        if (widget == null) return;
        // The application context is kept so that the queued task holds no activity or receiver
        // context.
        final Context app = context.getApplicationContext();
        REDRAW.execute(new Runnable() {
            @Override
            public void run() {
                redraw(app, widget);
            }
        });
    }

    public static void refreshWidget(Context context, AppWidget widget) {
        updateWidget(context, widget);
    }

    /** Redraws every placed widget of the type. */
    public static void refreshWidget(Context context, WidgetType type) {
        List<Integer> ids = getWidgetIds(context);
        // Rows are kept after a widget is removed, so rows of this type that are no longer placed
        // are skipped.
        for (AppWidget w : LitePal.where("appWidgetType = ?", String.valueOf(type.id)).find(AppWidget.class)) {
            if (ids.contains(w.getAppWidgetId())) updateWidget(context, w);
        }
    }

    /** Redraw; the collection views are told of new data by the views' onConfigure. */
    public static void refresh(Context context, AppWidget widget) {
        updateWidget(context, widget);
    }

    /** After a check-in the widget's data is updated as a user update. */
    public static void submitRequest(Context context, AppWidget widget) {
        // The id is sent as a user update, so the type's onIntent hook runs rather than
        // onBindItem.
        sendWidgetAction(context, "TYPE_CLICK_UPDATE_WIDGET", new int[]{widget.getAppWidgetId()});
    }

    public static void refreshDate(Context context) {
        // Each date type queues its own redraws on the same executor, so they still run one at a
        // time.
        for (WidgetType type : DATE_TYPES) refreshWidget(context, type);
    }

    /** Redraws every placed widget, on CoreService's worker. */
    public static void refreshAllWidgets(Context context) {
        CoreService.startCoreService(context, new Intent().setAction("UPGRADE_REFRESH_ALL_WIDGET"));
    }

    public static void sendWidgetAction(Context context, String type, int[] appWidgetIds) {
        // CoreService reads the ids and the update type from these two extras.
        CoreService.startCoreService(context, new Intent().setAction("ACTION_UPDATE_WIDGET")
                .putExtra("appWidgetIds", appWidgetIds)
                .putExtra("INTENT_UPDATE_WIDGET_TYPE", type));
    }

    /** Builds the type's view, pushes it, then tells the design screen. */
    static void redraw(Context context, AppWidget passed) {
        // Reloading picks up changes saved after the caller got its copy.
        AppWidget widget = reload(passed);
        // A widget no longer on the launcher is skipped, and no broadcast goes out.
        if (!isWidgetExist(context, widget.getAppWidgetId())) return;
        WidgetType type = WidgetType.fromId(widget.getAppWidgetType());
        try {
            BaseCollectionWidget views = createWidget(context, widget);
            // typeChanged is true when the manifest holds no item equal to this type and id, as on
            // the first draw or after the widget was switched to another type.
            boolean typeChanged = !CommonService.manifestItems.contains(new WidgetManifestItem(type, widget.getAppWidgetId()));
            for (WidgetManifestItem item : CommonService.manifestItems) {
                // Entries for this id under a different type are removed, so only the current
                // type's entry can remain.
                if (item.getAppWidgetId() == widget.getAppWidgetId() && item.getWidgetTypeEnum() != type) {
                    CommonService.manifestItems.remove(item);
                }
            }
            // The order matters: the collection factory gets the fresh row first, the view
            // registers and is pushed, onConfigure then runs on the pushed view, and onTypeChanged
            // runs last.
            BaseRemoteViewsFactory.reloadWidget(widget);
            views.register();
            AppWidgetManager.getInstance(context).updateAppWidget(widget.getAppWidgetId(), views);
            views.onConfigure();
            if (typeChanged) views.onTypeChanged(type);
        } catch (Exception e) {
            // Any failure, including a reflection failure from createWidget, ends the redraw
            // without the finish broadcast.
            e.printStackTrace();
            return;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_APPWIDGET_UPDATE_FINISH")
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget));
    }

    /** Redraws every placed widget, creating missing rows. */
    public static void redrawAll(Context context) {
        for (int id : getWidgetIds(context)) {
            updateWidget(context, findOrCreate(id));
        }
    }

    public static BaseCollectionWidget createWidget(Context context, AppWidget widget) {
        try {
            // The type's view class needs a public (Context, AppWidget) constructor, as TextView
            // has.
            Class<?> cls = WidgetType.fromId(widget.getAppWidgetType()).viewClass;
            return (BaseCollectionWidget) cls.getConstructor(Context.class, AppWidget.class).newInstance(context, widget);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers outside redraw see an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The widget's view built from its stored row, for a click. */
    public static BaseCollectionWidget getWidget(Context context, AppWidget widget) {
        return createWidget(context, reload(widget));
    }

    public static BaseItemWidget getWidgetItem(Context context, AppWidget widget, String className) {
        try {
            return (BaseItemWidget) Class.forName(className).getConstructor(Context.class, AppWidget.class)
                    .newInstance(context, reload(widget));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AppWidget reload(AppWidget widget) {
        // An id of 0 or below means the row was never saved; then, or when the row is gone, the
        // passed object is used as it is.
        AppWidget stored = widget.getId() > 0 ? LitePal.find(AppWidget.class, widget.getId(), true) : null;
        return stored == null ? widget : stored;
    }

    /** Ids placed on the launcher for the provider the pin flow uses. */
    public static List<Integer> getWidgetIds(Context context) {
        List<Integer> ids = new ArrayList<>();
        int[] placed = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, new WidgetProviderResolver().resolve(context)));
        // A null array from the manager becomes an empty list, so isWidgetExist is then false for
        // every id.
        if (placed != null) for (int id : placed) ids.add(id);
        return ids;
    }

    public static boolean isWidgetExist(Context context, int appWidgetId) {
        return getWidgetIds(context).contains(appWidgetId);
    }

    /** Size in px from the host options: portrait width and height; 0x0 for no options. */
    public static Point getWidgetSize(Bundle options) {
        if (options == null) return new Point(0, 0);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // dp values are converted to px: a minimum width of 110 at density 2.75 gives round(302.5)
        // = 303 px; the height uses the maximum height option.
        int width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        return new Point(Math.round(width * density), Math.round(height * density));
    }

    public static Bundle getWidgetSizeOptions(Bundle options) {
        // Callers always get a Bundle, empty when the host gave none.
        return options == null ? new Bundle() : options;
    }

    public static void showToast(Context context, String message) {
        post(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        post(context, message, Toast.LENGTH_LONG);
    }

    private static void post(Context context, final String message, final int duration) {
        final Context app = context.getApplicationContext();
        // Toasts need a looper thread, so they are posted to the main looper, which lets the
        // redraw thread and worker threads call showToast and showMessage.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, message, duration).show();
            }
        });
    }
}
