/*
 * Supplies the clipboard widget's list rows. onDataSetChanged reloads the widget's clipboard items
 * from LitePal, and getCount and getViewAt read that list, wrapping each item in a
 * ClipboardItemView.
 */
package com.example.raccoon.dialogwidget.widget.clipboard;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.ClipboardItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;

public class ClipboardFactory extends BaseRemoteViewsFactory {

    /**
     * Starts empty, so getCount is 0 until the first onDataSetChanged replaces the list.
     */
    public List<ClipboardItem> clipboardItems = new ArrayList<>();

    public ClipboardFactory(Context context, Intent intent) {
        super(context, intent);
    }

    public static List<ClipboardItem> queryClipboardItems(WidgetFeature feature) {
        // Returns only rows whose guid equals the feature's clipboard id, newest createtime first.
        return LitePal.where("guid = ?", feature.getClipboardId())
                .order("createtime desc")
                .find(ClipboardItem.class);
    }

    @Override
    public RemoteViews getViewAt(int position) {
        ClipboardItemView view = new ClipboardItemView(context, widget);
        view.item = clipboardItems.get(position);
        view.onItemSet();
        return view;
    }

    @Override
    public int getCount() {
        return clipboardItems.size();
    }

    @Override
    public void onDataSetChanged() {
        clipboardItems = queryClipboardItems(widget.getWidgetFeature());
    }

}
