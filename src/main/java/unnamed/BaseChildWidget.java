package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;

/**
 * Widget whose child views route clicks to CoreService, tagged with the subclass name. A single
 * tap calls onChildUpdate (the action), a double tap onChildDoubleClick -> onChildClick (the editor).
 */
public abstract class BaseChildWidget extends WidgetRemoteViews {

    public BaseChildWidget(Context context, AppWidget widget, int resLayoutId) {
        super(context, widget, resLayoutId);
    }

    public abstract void onChildClick(int viewId, Intent intent);

    public abstract void onChildUpdate(int viewId, Intent intent);

    /** A double tap opens the editor through onChildClick; a single tap runs onChildUpdate. */
    public void onChildDoubleClick(int viewId, Intent intent) {
        onChildClick(viewId, intent);
    }

    /**
     * Opens the design activity for this widget.
     */
    public void refreshWidget() {
        launchDesignActivity(context, widget);
    }

    /**
     * Changes the passed intent. The class name lets the service find which subclass handles the
     * click for viewId.
     */
    public void setChildClickIntent(Context context, int viewId, Intent intent) {
        final Class<? extends BaseChildWidget> childCls = this.getClass();
        final String childClsName = childCls.getName();
        intent.setClass(context, CoreService.class);
        intent.setAction("ACTION_WIDGET_CHILD_CLICK");
        intent.putExtra("AW_PROVIDER_WIDGET_CHILD_CLS", childClsName);
        intent.putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        PendingIntent pi = getServicePendingIntent(context, intent, requestCodeOf(intent));
        setOnClickPendingIntent(viewId, pi);
    }

}
