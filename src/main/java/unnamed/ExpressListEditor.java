/*
 * Builds the express list's in-app views. The real widget fills its list with every saved tracking
 * entry. The preview uses a fresh widget with white bubbles, a grey-blue font and two made-up
 * entries. Both paths end in fill, which turns each entry into a row RemoteViews and hands the
 * rows to the inflated layout's list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidget.widget.expresslist.ExpressItemView;

import java.util.ArrayList;
import java.util.List;

// 列表·快递
public class ExpressListEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return fill(context, widget, ExpressItem.getList());
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        List<ExpressItem> items = new ArrayList<>();
        items.add(sample("耳机", "SF1234********"));
        items.add(sample("书", "YT9876********"));
        return fill(context, widget, items);
    }

    /**
     * Builds an entry in memory for the preview only; nothing here saves it.
     */
    static ExpressItem sample(String remark, String num) {
        ExpressItem item = new ExpressItem();
        item.setRemark(remark);
        item.setNum(num);
        return item;
    }

    static View fill(Context context, AppWidget widget, List<ExpressItem> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (ExpressItem item : items) {
            views.add(new ExpressItemView(context, widget).setItem(item));
        }
        // The cast requires that the layout inflated for this widget holds a ListView with id
        // list_view.
        AppUtils.setListAdapter(views, (ListView) view.findViewById(R.id.list_view));
        return view;
    }
}
