package com.example.raccoon.dialogwidget.widget.expresslist;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRemoteViewsFactory;

/**
 * Supplies the rows for the express list. reloadItems replaces the whole list from storage on each
 * call.
 */
public class ExpressFactory extends BaseRemoteViewsFactory {
    public List<ExpressItem> items = new ArrayList<>();

    public ExpressFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public RemoteViews createItemView(int position) {
        ExpressItemView itemView = new ExpressItemView(context, widget);
        // position must be below the count that getItemCount reported for this same items list.
        itemView.item = items.get(position);
        itemView.onItemSet();
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void reloadItems() {
        widget.getWidgetFeature();
        items = ExpressItem.getList();

    }
}
