/*
 * Binds each collection factory to one stored widget row and keeps a process-wide weak registry of
 * live factories. The constructor resolves the db id, loads the row eagerly and registers itself.
 * onDestroy unregisters the factory, and garbage collection drops any factory that is never
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the collection factories: holds the context, the adapter intent and the widget whose db
 * id the adapter intent carries. getViewAt, getCount and onDataSetChanged lead to the hooks a
 * subclass writes: createItemView, getItemCount and reloadItems. widget is read again before each
 * data change, and a redraw hands the new row to every live factory of the widget (reloadWidget).
 */
public abstract class BaseRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Weak keys let a factory leave the set without onDestroy. The synchronized wrapper covers
     * single adds and removes, but iteration still needs the explicit lock.
     */
    private static final Set<BaseRemoteViewsFactory> LIVE = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<BaseRemoteViewsFactory, Boolean>()));

    public Context context;
    public Intent intent;
    public AppWidget widget;
    public long widgetId;

    public BaseRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        // setRemoteAdapter and setRemoteAdapterFor put the db id under their own keys
        widgetId = intent.getLongExtra(StringTable.get(-278671618221263L), -1L);
        // -1 marks a missing extra, so the second key is tried only when the first is absent; with
        // both absent, widgetId stays -1.
        if (widgetId == -1L) widgetId = intent.getLongExtra(StringTable.get(-278821942076623L), -1L);
        widget = LitePal.find(AppWidget.class, widgetId, true);
        LIVE.add(this);
    }

    /** Gives the redrawn widget's row to its live factories before they are told to reload. */
    public static void reloadWidget(AppWidget widget) {
        // Iterating a synchronizedSet requires holding its lock; without it, a concurrent add or
        // remove could throw ConcurrentModificationException.
        synchronized (LIVE) {
            for (BaseRemoteViewsFactory factory : LIVE) {
                if (factory.widgetId == widget.getId()) factory.widget = widget;
            }
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        AppWidget stored = LitePal.find(AppWidget.class, widgetId, true);
        // A null result, for example after the row is deleted, keeps the previous widget rather
        // than clearing it.
        if (stored != null) widget = stored;
        reloadItems();
    }

    @Override
    public void onDestroy() {
        LIVE.remove(this);
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return createItemView(position);
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public RemoteViews createItemView(int position) {
        return null;
    }

    public int getItemCount() {
        return 0;
    }

    public void reloadItems() {
    }
}
