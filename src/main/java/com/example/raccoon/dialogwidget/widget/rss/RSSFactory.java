/*
 * Supplies the rows of the RSS list from the RSSItem table, which RSSDataService fills.
 * reloadItems swaps in a fresh list from loadItems. getItemCount and createItemView read that list
 * by position. Each row is drawn by an RSSItemView.
 */
package com.example.raccoon.dialogwidget.widget.rss;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRemoteViewsFactory;

/**
 * Rows of the RSS list: the entries RSSDataService stored for the subscribed feeds, newest first.
 */
public class RSSFactory extends BaseRemoteViewsFactory {

    public List<RSSItem> rssItems = new ArrayList<>();

    public RSSFactory(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * The stored entries, newest first, in a list the caller may change; empty while the feature
     * has no feed.
     */
    public static List<RSSItem> loadItems(WidgetFeature feature) {
        // A null feature, or one with no link, gives an empty list even when rows are stored, so
        // the empty view shows.
        if (feature == null || TextUtils.isEmpty(feature.getRssLink())) {
            return new ArrayList<>();
        }
        // The query has no filter, so every widget shows the same stored rows, sorted by
        // pubDateTime from largest to smallest.
        return new ArrayList<>(LitePal.order("pubDateTime desc").find(RSSItem.class));
    }

    @Override
    public RemoteViews createItemView(int position) {
        RSSItemView itemView = new RSSItemView(context, widget);
        itemView.setItem(rssItems.get(position));
        return itemView;
    }

    @Override
    public int getItemCount() {
        return rssItems.size();
    }

    @Override
    public void reloadItems() {
        // Replacing the list in one step keeps count and positions consistent.
        rssItems = loadItems(widget.getWidgetFeature());
    }
}
