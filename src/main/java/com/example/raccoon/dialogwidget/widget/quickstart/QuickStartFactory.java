/*
 * Builds the grid cells of the quick-start widget from the feature's comma-separated shortcut
 * list. reloadItems replaces items with the parsed list. getItemCount and createItemView then read
 * that list by position, one QuickStartItemView per cell.
 */
package com.example.raccoon.dialogwidget.widget.quickstart;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtil;
import unnamed.BaseRemoteViewsFactory;
import unnamed.QuickStartItem;

/**
 * Cells of the quick-start grid: the shortcuts stored in feature.quickStartItems, in their order.
 */
public class QuickStartFactory extends BaseRemoteViewsFactory {

    /**
     * Replaced as a whole on each reload, so positions always refer to the latest parse.
     */
    public List<QuickStartItem> items = new ArrayList<>();

    public QuickStartFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public RemoteViews createItemView(int position) {
        // A new view is built for every position; nothing is reused between cells.
        QuickStartItemView itemView = new QuickStartItemView(context, widget);
        itemView.setItem(items.get(position));
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void reloadItems() {
        // Splitting on "," passes one string per stored entry; an empty stored string still yields
        // one empty element.
        items = ArrayUtil.parseItems(widget.getWidgetFeature().getQuickStartItems().split(","));
    }
}
