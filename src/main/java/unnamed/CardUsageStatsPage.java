/*
 * Renders the card usage-stats widget as a list. It wraps each AppUsageInfo from
 * CardUsageStatsFactory.loadUsageInfos in a CardUsageStatsItemView and hands the views to
 * AppUtils.setListAdapter on the inflated layout's lvAppOverview. createView uses the stored
 * widget and its style. createPreview first builds a throwaway widget with fixed colors, then runs
 * the same steps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.cardusagestats.CardUsageStatsFactory;
import com.example.raccoon.dialogwidget.widget.cardusagestats.CardUsageStatsItemView;

import java.util.ArrayList;
import java.util.List;

public class CardUsageStatsPage implements WidgetFactory.ViewFactory {

    @Override
    public View createView(Context context, AppWidget appWidget) {
        List<BaseItemWidget> itemViews = new ArrayList<>();
        // One item view per loaded entry, in loader order; if the loader returns no entries, the
        // list is inflated with no rows.
        for (AppUsageInfo item : CardUsageStatsFactory.loadUsageInfos(context, appWidget)) {
            BaseItemWidget<AppUsageInfo> itemView = new CardUsageStatsItemView(context, appWidget);
            itemView.setItem(item);
            itemViews.add(itemView);
        }
        View view = WidgetFactory.inflate(context, appWidget);
        ListView listview = view.findViewById(R.id.lvAppOverview);
        AppUtils.setListAdapter(itemViews, listview);
        return view;
    }

    @Override
    public View createPreview(Context context) {
        // The preview widget comes from createWidget(this) and is not read from storage, so the
        // colors set below affect only this preview.
        AppWidget appWidget = WidgetFactory.createWidget(this);
        WidgetStyle style = appWidget.getWidgetStyle();
        style.setBubbleColor("#FFFFFF");
        style.setFontColor("#607d8b");
        List<BaseItemWidget> itemViews = new ArrayList<>();
        for (AppUsageInfo item : CardUsageStatsFactory.loadUsageInfos(context, appWidget)) {
            BaseItemWidget<AppUsageInfo> itemView = new CardUsageStatsItemView(context, appWidget);
            itemView.setItem(item);
            itemViews.add(itemView);
        }
        View view = WidgetFactory.inflate(context, appWidget);
        ListView listview = view.findViewById(R.id.lvAppOverview);
        AppUtils.setListAdapter(itemViews, listview);
        return view;
    }
}
