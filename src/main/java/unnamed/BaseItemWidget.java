package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * Widget bound to one item, with clicks delivered as fill-in intents. A single tap calls
 * onItemChildClick (the action), a double tap onItemDoubleClick -> onItemClick (the editor).
 */
public abstract class BaseItemWidget<T> extends WidgetRemoteViews {

    public boolean itemSet = false;

    public T item;

    public BaseItemWidget(Context context, AppWidget widget, int resLayoutId) {
        super(context, widget, resLayoutId);
    }

    /**
     * itemSet is set before onItemSet runs, so the subclass sees the flag already true.
     */
    public BaseItemWidget setItem(T item) {
        this.itemSet = true;
        this.item = item;
        onItemSet();
        return this;
    }

    public abstract void onItemSet();

    public abstract void onItemClick(int viewId, Intent intent);

    public abstract void onItemChildClick(int viewId, Intent intent);

    /** A double tap opens the editor through onItemClick; a single tap runs onItemChildClick. */
    public void onItemDoubleClick(int viewId, Intent intent) {
        onItemClick(viewId, intent);
    }

    /** Like setItemClickIntent, but also after the item is set. */
    public void setItemChildClickIntent(int viewId, Intent fillInIntent) {
        fillInIntent.putExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME", getClass().getName());
        fillInIntent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        fillInIntent.putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId);
        setOnClickFillInIntent(viewId, fillInIntent);
    }

    /**
     * Does nothing once an item is set, so it must run before setItem to take effect.
     */
    public void setItemClickIntent(int viewId, Intent fillInIntent) {
        if (itemSet) {
            return;
        }
        fillInIntent.putExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME", getClass().getName());
        fillInIntent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        fillInIntent.putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId);
        setOnClickFillInIntent(viewId, fillInIntent);
    }

}
