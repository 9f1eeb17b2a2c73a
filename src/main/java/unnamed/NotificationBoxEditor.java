/*
 * Builds the notification box's views: the live view lists the cached notifications sorted by
 * time, and the preview shows two made-up ones under a white bubble; both go through fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.notificationbox.NotificationBoxFactory;
import com.example.raccoon.dialogwidget.widget.notificationbox.NotificationBoxItemView;

import java.util.ArrayList;
import java.util.List;

// 通知盒子：实时视图取通知缓存，样例是两条内存里的通知
public class NotificationBoxEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        // The shared cache is read at call time, so the view shows only what the cache holds right
        // now.
        return fill(context, widget, NotificationBoxFactory.sortNotificationsByTime(NotificationBoxFactory.notificationCache));
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        List<NotificationItem> items = new ArrayList<>();
        items.add(new NotificationItem("a", context.getPackageName(), "会话微件", "你的小部件已更新", null, null, System.currentTimeMillis()));
        // 600000 ms puts the second sample ten minutes before the first.
        items.add(new NotificationItem("b", context.getPackageName(), "日程提醒", "下午三点开会", null, null, System.currentTimeMillis() - 600000));
        return fill(context, widget, items);
    }

    /**
     * Inflates the widget layout, turns each item into one row of RemoteViews in list order, and
     * hands them to the view's R.id.list ListView; an empty list gives an empty ListView.
     */
    static View fill(Context context, AppWidget widget, List<NotificationItem> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (NotificationItem item : items) {
            views.add(new NotificationBoxItemView(context, widget).setItem(item));
        }
        AppUtils.setListAdapter(views, (ListView) view.findViewById(R.id.list));
        return view;
    }
}
