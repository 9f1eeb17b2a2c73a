/*
 * Builds preview views for the quick-start widget. Both methods turn a comma-separated item list
 * into QuickStartItem objects and wrap each one in a QuickStartItemView bound to the widget. They
 * then inflate the widget's layout and show those views in its grid through a GridAdapter, keeping
 * list order. createPreview reads the list stored in the widget's feature; createDefaultView makes
 * a new widget with a white bubble, a blue-grey font and the default item list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.quickstart.QuickStartItemView;

import java.util.ArrayList;
import java.util.List;

public class QuickStartWidgetPreview implements WidgetFactory.ViewFactory {

    @Override
    public View createPreview(Context context, AppWidget dw) {
        // The items are stored as one comma-joined string; splitting on commas gives one raw entry
        // per item for ArrayUtil to convert.
        String[] dbCacheItems = dw.getWidgetFeature().getQuickStartItems().split(",");
        List<QuickStartItem> items = ArrayUtil.toQuickStartItems(dbCacheItems);
        ArrayList<RemoteViews> remoteViewItems = new ArrayList<>();
        for (QuickStartItem item : items) {
            QuickStartItemView itemViews = new QuickStartItemView(context, dw);
            itemViews.setItem(item);
            remoteViewItems.add(itemViews);
        }
        View itemView = WidgetFactory.inflate(context, dw);
        GridView gridView = itemView.findViewById(R.id.gridView);
        gridView.setAdapter(new GridAdapter(remoteViewItems));
        return itemView;
    }

    @Override
    public View createDefaultView(Context context) {
        // The style changes are made before the item views are built from dw and before inflating.
        AppWidget dw = WidgetFactory.createWidget(this);
        WidgetStyle style = dw.getWidgetStyle();
        style.setBubbleColor("#FFFFFF");
        style.setFontColor("#607d8b");
        ArrayList<RemoteViews> remoteViewItems = new ArrayList<>();

        List<QuickStartItem> items = ArrayUtil.toQuickStartItems(ArrayUtil.defaultQuickStartItems().split(","));
        for (QuickStartItem item : items) {
            QuickStartItemView itemViews = new QuickStartItemView(context, dw);
            itemViews.setItem(item);
            remoteViewItems.add(itemViews);
        }
        View itemView = WidgetFactory.inflate(context, dw);
        GridView gridView = itemView.findViewById(R.id.gridView);
        gridView.setAdapter(new GridAdapter(remoteViewItems));
        return itemView;
    }

}
