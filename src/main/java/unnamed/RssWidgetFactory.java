/*
 * Builds the list view shown by an RSS widget. createView loads items from the widget's feature
 * settings, wraps each one in an RSSItemView, and hands the views to a list adapter on the
 * layout's listView. createPreviewView follows the same path with a newly created widget given
 * fixed bubble and font colors. It uses three hard-coded sample articles instead of calling
 * RSSFactory, each stamped with the current time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.rss.RSSFactory;
import com.example.raccoon.dialogwidget.widget.rss.RSSItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RssWidgetFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        // The layout is inflated first because the list view is looked up inside it, so the
        // inflated layout must contain R.id.listView.
        View view = WidgetFactory.inflate(context, widget);
        List<BaseItemWidget<RSSItem>> rssViews = new ArrayList<>();
        List<RSSItem> articles = RSSFactory.loadItems(widget.getWidgetFeature());
        // One item view is created per article, in the order loadItems returns them. An empty list
        // yields an adapter with no rows.
        for (RSSItem article : articles) {
            BaseItemWidget<RSSItem> rssView = new RSSItemView(context, widget);
            rssView.setItem(article);
            rssViews.add(rssView);
        }
        ListView listView = view.findViewById(R.id.listView);
        AppUtils.setListAdapter(rssViews, listView);
        return view;
    }

    @Override
    public View createPreviewView(Context context) {
        AppWidget appWidget = WidgetFactory.createWidget(this);
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        // The colors are set on the style before inflate receives the widget.
        widgetStyle.setBubbleColor("#795548");
        widgetStyle.setFontColor("#FFFFFF");
        View view = WidgetFactory.inflate(context, appWidget);
        List<BaseItemWidget<RSSItem>> rssViews = new ArrayList<>();
        List<RSSItem> previewArticles = new ArrayList<>();
        ListView listView = view.findViewById(R.id.listView);
        // Every sample uses new Date().getTime(), so all three carry the preview's creation time
        // in milliseconds.
        previewArticles.add(new RSSItem()
                .setTitle("谷歌新一代操作系统 Fuchsia OS 将支持安卓的 ADB 工具")
                .setPubDateTime(new Date().getTime())
                .setRssTitle("ITHome"));
        previewArticles.add(new RSSItem()
                .setTitle("我国无人机装备发展已达到世界先进水平")
                .setPubDateTime(new Date().getTime())
                .setRssTitle("ITHome"));
        previewArticles.add(new RSSItem()
                .setTitle("马斯克炮轰环保主义者：关闭核电站是“反人类”行为")
                .setPubDateTime(new Date().getTime())
                .setRssTitle("ITHome"));
        for (RSSItem preview : previewArticles) {
            BaseItemWidget<RSSItem> rssView = new RSSItemView(context, appWidget);
            rssView.setItem(preview);
            rssViews.add(rssView);
        }
        AppUtils.setListAdapter(rssViews, listView);
        return view;
    }
}
