/*
 * Supplies the rows of the notification list from a static map of notifications keyed by
 * notification key. reloadItems copies the map's values into a list sorted newest first.
 * getItemCount and createItemView read only that list, so the count and the positions stay
 * consistent between reloads even while the map changes. Each row is a new NotificationBoxItemView
 * that gets its item and then fills itself in onItemSet.
 */
package com.example.raccoon.dialogwidget.widget.notificationbox;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BaseRemoteViewsFactory;
import unnamed.NotificationItem;

public class NotificationBoxFactory extends BaseRemoteViewsFactory {

    /**
     * The map is static so it outlives any one factory and NotificationBoxItemView can read and
     * remove entries by key. A concurrent map lets it be read while other code adds or removes
     * entries.
     */
    public static ConcurrentHashMap<String, NotificationItem> notificationCache = new ConcurrentHashMap<>();
    /**
     * Snapshot of the cache as of the last reloadItems, so it is empty until the first reload.
     */
    public List<NotificationItem> notifications = new ArrayList<>();

    public NotificationBoxFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public RemoteViews createItemView(int position) {
        NotificationBoxItemView notificationBoxItemView = new NotificationBoxItemView(context, widget);
        // The position indexes the snapshot list, which is replaced only in reloadItems.
        notificationBoxItemView.item = notifications.get(position);
        notificationBoxItemView.onItemSet();
        return notificationBoxItemView;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void reloadItems() {
        notifications = sortNotificationsByTime(notificationCache);

    }

    /**
     * The map's values are copied into a fresh list and sorted by time in descending order. For
     * example, items with times 100 and 200 compare as Long(200).compareTo(100) = 1, so 200 comes
     * first. An empty map gives an empty list.
     */
    public static List<NotificationItem> sortNotificationsByTime(ConcurrentHashMap<String, NotificationItem> map) {
        // 将map中的值添加到一个新的List中
        List<NotificationItem> list = new ArrayList<>();
        for (Map.Entry<String, NotificationItem> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        // 使用Collections.sort方法对List进行排序，时间新的在前
        Collections.sort(list, new Comparator<NotificationItem>() {
            @Override
            public int compare(NotificationItem o1, NotificationItem o2) {
                // 比较两个对象的time属性，返回正数表示o1在o2之后，负数表示o1在o2之前，0表示相等
                return Long.valueOf(o2.time).compareTo(o1.time);
            }
        });
        // 返回排序后的List
        return list;
    }


}
