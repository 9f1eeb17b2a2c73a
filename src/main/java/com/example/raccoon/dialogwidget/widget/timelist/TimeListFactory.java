/*
 * Supplies the rows of the countdown list widget. reloadItems reads every TimeListItem row through
 * LitePal and sorts it, and createItemView wraps the item at a position in a TimeListItemView
 * whose onItemSet fills its views. The sort direction comes from the widget feature's time-list
 * sort setting.
 */
package com.example.raccoon.dialogwidget.widget.timelist;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.TimeListItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;

/*
列表
 */
public class TimeListFactory extends BaseRemoteViewsFactory {
    /**
     * This list is replaced as a whole on each reloadItems. getItemCount and createItemView both
     * read it, so position must be below items.size().
     */
    public List<TimeListItem> items = new ArrayList<>();

    public TimeListFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public RemoteViews createItemView(int position) {
        // The item must be assigned before onItemSet runs, because onItemSet reads it to fill the
        // title, the day count and the click intent.
        TimeListItemView itemView = new TimeListItemView(context, widget);
        itemView.item = items.get(position);
        itemView.onItemSet();//数据传递过去
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void reloadItems() {
        items = loadSortedItems(widget.getWidgetFeature());
    }

    /**
     * A sort value of 0 reverses TimeListItem.compareTo, so items the natural order puts last come
     * first, and any other value keeps the natural order. Collections.sort is stable, so equal
     * items keep the order in which findAll returned them.
     */
    public static List<TimeListItem> loadSortedItems(WidgetFeature feature) {
        List<TimeListItem> items = LitePal.findAll(TimeListItem.class);
        Comparator<TimeListItem> comparator;
        if (feature.getTimeListSort() == 0)//为 0 时倒序排列
            comparator = new Comparator<TimeListItem>() {
                @Override
                public int compare(TimeListItem o1, TimeListItem o2) {
                    //按 TimeListItem.compareTo() 倒序排列
                    return o2.compareTo(o1);
                }
            };
        else
            comparator = new Comparator<TimeListItem>() {
                @Override
                public int compare(TimeListItem o1, TimeListItem o2) {
                    return o1.compareTo(o2);
                }
            };
        Collections.sort(items, comparator);
        return items;
    }
}
