package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;

/**
 * Collection widget that registers a manifest entry, then builds its views, adapter and data.
 * <p>
 * Hooks the framework calls: a redraw builds the view (register: onInitView, onInitAdapter,
 * onLoadData), pushes it, then onConfigure, and onTypeChanged on the first draw of a type; a user
 * update calls onIntent, a system update onBindItem; a single tap onClick -> onChildClickEvent (the
 * action), a double tap onDoubleClick -> onItemClickEvent (the editor).
 */
public abstract class BaseCollectionWidget extends WidgetRemoteViews {

    public BaseCollectionWidget(Context context, int resLayoutId, AppWidget widget) {
        super(context, widget, resLayoutId);
    }

    public abstract void onConfigure();

    public abstract void onInitView();

    public abstract void onInitAdapter();

    public abstract void onLoadData();

    public abstract void onBindItem(Intent intent, WidgetType extraWidgetType);

    public abstract void onItemClickEvent(int viewId, Intent intent);

    public abstract void onChildClickEvent(int viewId, Intent intent);

    public void onTypeChanged(WidgetType newWidgetType) {

    }

    public abstract void onIntent(Intent intent);

    /** A single tap on a view set with setClickIntent: the widget's action. */
    public void onClick(int viewId, Intent intent) {
        onChildClickEvent(viewId, intent);
    }

    /** A double tap: the editor. */
    public void onDoubleClick(int viewId, Intent intent) {
        onItemClickEvent(viewId, intent);
    }

    /**
     * Adds the manifest entry, then runs view, adapter and data setup in this fixed order.
     */
    public BaseCollectionWidget register() {
        final int appWidgetType = widget.getAppWidgetType();
        final WidgetType widgetType = WidgetType.fromId(appWidgetType);
        final int widgetId = widget.getAppWidgetId();
        CommonService.manifestItems.add(new WidgetManifestItem(widgetType, widgetId));
        onInitView();
        onInitAdapter();
        onLoadData();
        return this;
    }

    /**
     * Removal relies on WidgetManifestItem equality. The entry is found only if this.widgetType
     * matches the type register() derived from the widget.
     */
    public void unregister() {
        final WidgetType widgetType = this.widgetType;
        final int widgetId = this.widget.getAppWidgetId();
        CommonService.manifestItems.remove(new WidgetManifestItem(widgetType, widgetId));
    }

    /**
     * Template that item fill-in intents merge into. Every item click reaches CoreService as
     * ACTION_WIDGET_ITEM_CLICK.
     */
    public void setItemClickTemplate(int viewId, Intent intent) {
        intent.setClass(context, CoreService.class);
        intent.setAction("ACTION_WIDGET_ITEM_CLICK");
        PendingIntent pi = getServicePendingIntent(context, intent, requestCodeOf(intent));
        setPendingIntentTemplate(viewId, pi);
    }

    /**
     * Changes the passed intent so it carries viewId and the widget data to CoreService.
     */
    public void setClickIntent(Context context, int viewId, Intent intent) {
        intent.setClass(context, CoreService.class);
        intent.setAction("ACTION_WIDGET_CLICK");
        intent.putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        PendingIntent pi = getServicePendingIntent(context, intent, requestCodeOf(intent));
        setOnClickPendingIntent(viewId, pi);
    }

    /**
     * Opens the design activity for this widget.
     */
    public void refreshCollection() {
        launchDesignActivity(context, widget);
    }

}
