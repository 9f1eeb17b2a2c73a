/*
 * Builds the list-based view for an RSS card widget. createView loads the items for the widget's
 * feature, wraps each one in an RSSCardItemView and hands them to the trigger_list list through
 * AppUtils.setListAdapter. createPreviewView follows the same path with a freshly created widget,
 * an opaque white bubble and two fixed sample items, so it loads no feed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.widget.rss.RSSFactory;
import com.example.raccoon.dialogwidget.widget.rsscard.RSSCardItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RssWidgetViewFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget appWidget) {
        View view = WidgetFactory.inflate(context, appWidget);
        // BaseItemWidget views are stored here as RemoteViews, so they must be RemoteViews
        // subtypes.
        ArrayList<RemoteViews> widgets = new ArrayList<>();

        //获取rss数据
       List<RSSItem> rssItemList = RSSFactory.loadItems(appWidget.getWidgetFeature());

        // With no items a single placeholder item is shown, so the card list is never empty; the
        // list from loadItems must accept add.
        if(rssItemList.size() == 0){
            RSSItem rssItem = new RSSItem();
            rssItem.setTitle("当前RSS小部件未配置");
            rssItem.setRssTitle("会话微件");
            rssItem.setPubDateTime(new Date().getTime());
            rssItemList.add(rssItem);
        }

        for (RSSItem rssItem : rssItemList) {
             // Each item gets its own RSSCardItemView built with the same widget.
             BaseItemWidget<RSSItem> itemView = new RSSCardItemView(context,appWidget);
             itemView.setItem(rssItem);
             widgets.add(itemView);
        }

        // trigger_list must exist in the layout that WidgetFactory.inflate picks for this widget,
        // or findViewById returns null.
        ListView listView = view.findViewById(R.id.trigger_list);
        AppUtils.setListAdapter(widgets, listView);

        return view;
    }

    @Override
    public View createPreviewView(Context context) {
        // The preview widget is created fresh rather than loaded, so its style can be changed
        // without touching any stored widget.
        AppWidget appWidget = WidgetFactory.createWidget(this);
        appWidget.getWidgetStyle().setBubbleColor("#FFFFFF");
        View view = WidgetFactory.inflate(context, appWidget);

        ArrayList<RemoteViews> widgets = new ArrayList<>();
        //获取rss数据
        List<RSSItem> rssItemList = new ArrayList<>();
        // Both samples are stamped with the current time as their publication time.
        RSSItem rssItem = new RSSItem();
        rssItem.setTitle("假设人类缺一只手，人类还会不会进化出文明?")
                .setPubDateTime(new Date().getTime())
                .setRssTitle("知乎日报");
        rssItemList.add(rssItem);

        RSSItem rssItem2 = new RSSItem();
        rssItem2.setTitle("为什么吃东西时会感觉第一口最好吃？")
                .setPubDateTime(new Date().getTime())
                .setRssTitle("知乎日报");
        rssItemList.add(rssItem2);

        for (RSSItem item : rssItemList) {
            BaseItemWidget<RSSItem> itemView = new RSSCardItemView(context,appWidget);
            itemView.setItem(item);
            widgets.add(itemView);
        }

        ListView listView = view.findViewById(R.id.trigger_list);
        AppUtils.setListAdapter(widgets, listView);

        return view;
    }
}
