/*
 * Supplies the rows of the RSS card list. RSSCardService creates it, and onDataSetChanged reloads
 * rssItems from the widget's feature through RSSFactory.loadItems. getCount and getViewAt then
 * read that list, building each row as an RSSCardItemView.
 */
package com.example.raccoon.dialogwidget.widget.rsscard;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.widget.rss.RSSFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRemoteViewsFactory;
import unnamed.PictureConfigs;

public class RSSCardFactory extends BaseRemoteViewsFactory {
    public List<RSSItem> rssItems = new ArrayList<>();

    public RSSCardFactory(Context mContext, Intent intent) {
        super(mContext,intent);
        // Creates the picture directory up front, because RSSCardItemView loads preview images
        // from this same directory.
        File file = new File(PictureConfigs.thirdDir);
        if (!file.exists()){
            file.mkdirs();
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RSSCardItemView itemWidget = new RSSCardItemView(context,widget);
        itemWidget.item = rssItems.get(position);
        itemWidget.onItemSet();
        return itemWidget;
    }

    @Override
    public int getCount() {
        return rssItems.size();
    }

    @Override
    public void onDataSetChanged() {
        rssItems = RSSFactory.loadItems(widget.getWidgetFeature());
    }


}
