/*
 * Supplies the rows of the history list. It holds the records loaded from the LitePal
 * TodayOnHistory table, ordered by createTime descending, and reports how many there are. For each
 * position it builds a TodayOnHistoryItemView, gives it the record and calls onItemSet. The list
 * starts empty, so the count is zero until reloadItems runs.
 */
package com.example.raccoon.dialogwidget.widget.todayonhistory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;

public class TodayOnHistoryFactory extends BaseRemoteViewsFactory {
    public List<TodayOnHistory> items = new ArrayList<>();

    public TodayOnHistoryFactory(Context context, Intent intent) {
        super(context, intent);
    }

    //返回position下的数据对应的RemoteViews
    @Override
    public RemoteViews createItemView(int position) {
        TodayOnHistoryItemView itemView = new TodayOnHistoryItemView(context, widget);
        // position must be below the size of the list from the last reload, and the item must be
        // set before onItemSet, which reads it.
        itemView.item = items.get(position);
        itemView.onItemSet();
        return itemView;
    }

    //返回数据集有多少项
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The whole list is replaced by a new query result rather than edited in place, so later calls
     * to getItemCount and createItemView see the new rows.
     */
    @Override
    public void reloadItems() {
        //更新数据
        items = LitePal.order("createTime desc").find(TodayOnHistory.class);
    }
}
