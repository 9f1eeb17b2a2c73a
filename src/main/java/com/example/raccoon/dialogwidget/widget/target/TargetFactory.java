/*
 * Supplies the rows of the target list. TargetService creates it, and onDataSetChanged rebuilds
 * targets through loadTargets using the widget's feature. getCount and getViewAt then read that
 * list, rendering each entry as a TargetItemView.
 */
package com.example.raccoon.dialogwidget.widget.target;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.app.db.TargetItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;

public class TargetFactory extends BaseRemoteViewsFactory {

    public List<TargetData> targets = new ArrayList<>();

    public TargetFactory(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Finds every TargetItem whose guid equals the feature's target id. It wraps each one in a
     * TargetData and calls loadProgress on it before adding it, keeping the query order. When
     * nothing matches, it returns an empty list, not null.
     */
    public static List<TargetData> loadTargets(WidgetFeature feature){
        List<TargetItem> itemList = LitePal.where("guid = ?",feature.getTargetId()).find(TargetItem.class);
        List<TargetData> targetDataList = new ArrayList<>();
        for(TargetItem item:itemList){
            TargetData data = new TargetData();
            data.setTargetItem(item);
            data.loadProgress();
            targetDataList.add(data);
        }
        return targetDataList;
    }


    @Override
    public RemoteViews getViewAt(int position) {

        TargetItemView targetItemView = new TargetItemView(context, widget);
        targetItemView.item = targets.get(position);
        targetItemView.onItemSet();

        return targetItemView;
    }

    @Override
    public int getCount() {
        return targets.size();
    }


    @Override
    public void onDataSetChanged() {
        targets = loadTargets(widget.getWidgetFeature());
    }

}
