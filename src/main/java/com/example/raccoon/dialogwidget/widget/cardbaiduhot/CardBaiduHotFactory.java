/*
 * Supplies the rows of the Baidu hot-search list from a JSON array cached in the local database.
 * onDataSetChanged reloads that cache into items, getCount reports its size, and getViewAt builds
 * one CardBaiduHotItemView per row.
 */
package com.example.raccoon.dialogwidget.widget.cardbaiduhot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.StringTable;

public class CardBaiduHotFactory extends BaseRemoteViewsFactory {
    public List<BaiduHotRespBody.DataDTO> items = new ArrayList<>();

    public CardBaiduHotFactory(Context mContext, Intent intent) {
        super(mContext, intent);
    }

    /**
     * Reads the row stored under category "baiduhot" and key "newlist", which BaiduHotDataService
     * rewrites on each successful fetch; a missing row or JSON that parses to null both yield a
     * new empty list, so callers get a list rather than null.
     */
    public static List<BaiduHotRespBody.DataDTO> loadCachedItems() {
        HorizontalTable horizontalTable = LitePal.where("category = ? and key = ?", "baiduhot", "newlist").findFirst(HorizontalTable.class);
        if (horizontalTable == null) return new ArrayList<>();
        Type type = new TypeToken<List<BaiduHotRespBody.DataDTO>>() {
        }.getType();
        List<BaiduHotRespBody.DataDTO> result = StringTable.fromJson(horizontalTable.getValue(), type);
        return result == null ? new ArrayList<>() : result;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        CardBaiduHotItemView itemView = new CardBaiduHotItemView(context, widget);
        // position must be below getCount(), that is, within the list loaded by the last
        // onDataSetChanged.
        itemView.item = items.get(position);
        itemView.onItemSet();
        return itemView;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void onDataSetChanged() {
        this.items = CardBaiduHotFactory.loadCachedItems();
    }

}
