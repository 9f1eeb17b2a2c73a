/*
 * Builds the history-events widget view in two ways. The real view fills its list from up to six
 * stored records. The sample view uses a recolored style and three fixed example records. Both
 * wrap each record in an item view bound to the widget, collect the item views, and pass the list
 * to a shared adapter helper for the inflated layout's history list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.todayonhistory.TodayOnHistoryItemView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class TodayOnHistoryWidgetFactory implements WidgetFactory.ViewFactory {

    @Override
    public View createWidgetView(Context context, AppWidget appWidget) {
        View widgetView = WidgetFactory.inflate(context, appWidget);
        ArrayList<BaseItemWidget> itemList = new ArrayList<>();

        // limit(6) caps the query at six rows; with no rows stored, an empty list is set on the
        // ListView.
        List<TodayOnHistory> todayOnHistoryList = LitePal.limit(6).find(TodayOnHistory.class);
        for(TodayOnHistory todayOnHistory : todayOnHistoryList) {
            BaseItemWidget<TodayOnHistory> widget = new TodayOnHistoryItemView(context, appWidget);
            widget.setItem(todayOnHistory);
            itemList.add(widget);
        }

        // The cast requires history_list to be a ListView in the inflated layout.
        AppUtils.setListAdapter(itemList, (ListView) widgetView.findViewById(R.id.history_list));
        return widgetView;
    }

    @Override
    public View createSampleView(Context context) {
        // A fresh widget is created for this factory, and its style colors are set before the
        // sample view is inflated from it.
        AppWidget appWidget = WidgetFactory.createWidget(this);

        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setNotificationIconColor("#009688");
        widgetStyle.setBubbleColor("#80FFFFFF");

        View widgetView = WidgetFactory.inflate(context, appWidget);
        ArrayList<BaseItemWidget> itemList = new ArrayList<>();

        ArrayList<TodayOnHistory> todayOnHistoryList = new ArrayList<>();
        // Fixed example records, each with a title and a date, shown only in the sample.
        todayOnHistoryList.add(new TodayOnHistory().setTitle("全国首张无人机航空运营许可证发放").setDate("2018年3月27日"));
        todayOnHistoryList.add(new TodayOnHistory().setTitle("中国首届特殊奥运会举行").setDate("1987年3月27日"));
        todayOnHistoryList.add(new TodayOnHistory().setTitle("普京当选俄联邦第三届总统").setDate("2000年3月27日"));
        for(TodayOnHistory todayOnHistory : todayOnHistoryList) {
            BaseItemWidget<TodayOnHistory> widget = new TodayOnHistoryItemView(context, appWidget);
            widget.setItem(todayOnHistory);
            itemList.add(widget);
        }

        AppUtils.setListAdapter(itemList, (ListView) widgetView.findViewById(R.id.history_list));
        return widgetView;
    }
}
