/*
 * Supplies the rows of the hot search list from cached JSON stored in the HorizontalTable row with
 * category "weibohot" and key "newlist". loadHotItems parses that value into DataDTO objects.
 * reloadItems stores them in hotItems, which getItemCount and createItemView read. Each row is
 * drawn by a new CardWeiboHotItemView.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.StringTable;

public class CardWeiboHotFactory extends BaseRemoteViewsFactory {

    public List<WeiboHotResp.DataDTO> hotItems = new ArrayList<>();

    public static List<WeiboHotResp.DataDTO> loadHotItems() {
        HorizontalTable ht = LitePal.where("category = ? and key = ?", "weibohot", "newlist")
                .findFirst(HorizontalTable.class);
        // A missing row and a null parse result both give an empty list, so callers never receive
        // null.
        if (ht == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds DataDTO objects rather than maps.
        List<WeiboHotResp.DataDTO> hotItems = StringTable.fromJson(ht.getValue(), new TypeToken<List<WeiboHotResp.DataDTO>>(){}.getType());
        if (hotItems == null) {
            return new ArrayList<>();
        } else {
            return hotItems;
        }
    }

    public CardWeiboHotFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void reloadItems() {
        hotItems = loadHotItems();
    }

    @Override
    public int getItemCount() {
        return hotItems.size();
    }

    @Override
    public RemoteViews createItemView(int position) {
        CardWeiboHotItemView itemView = new CardWeiboHotItemView(context, widget);
        itemView.item = hotItems.get(position);
        itemView.onItemSet();
        return itemView;
    }
}
