/*
 * Builds the list countdown widget's view. fill inflates the widget layout and puts one
 * RemoteViews per TimeListItem, built by TimeListItemView, into the lstItems ListView. createView
 * takes the items from TimeListFactory in their sorted order. createPreview uses a fresh widget
 * with a bubble colour, chat content and two sample entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TimeListItem;
import com.example.raccoon.dialogwidget.widget.timelist.TimeListFactory;
import com.example.raccoon.dialogwidget.widget.timelist.TimeListItemView;

import java.util.ArrayList;
import java.util.List;

// 列表·倒/正计时
public class TimeListEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return fill(context, widget, TimeListFactory.loadSortedItems(widget.getWidgetFeature()));
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        widget.getWidgetStyle().setBubbleColor("#80FFFFFF");
        widget.getWidgetFeature().setChatContent("倒数日");
        List<TimeListItem> items = new ArrayList<>();
        items.add(sample("元旦", 18));
        items.add(sample("生日", 52));
        // The sample items are never saved; they exist only in this list.
        return fill(context, widget, items);
    }

    /**
     * Builds an unsaved item with only a title and a day count set.
     */
    static TimeListItem sample(String title, int dayNum) {
        TimeListItem item = new TimeListItem();
        item.setTitle(title);
        item.setDayNum(dayNum);
        return item;
    }

    static View fill(Context context, AppWidget widget, List<TimeListItem> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (TimeListItem item : items) {
            // The loop keeps the items' order, so the list shows them as given.
            views.add(new TimeListItemView(context, widget).setItem(item));
        }
        // The layout must contain R.id.lstItems; otherwise findViewById returns null.
        AppUtils.setListAdapter(views, (ListView) view.findViewById(R.id.lstItems));
        return view;
    }
}
