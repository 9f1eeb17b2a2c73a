/*
 * Supplies the rows of the hot-list collection widget from a list cached in the local database.
 * reloadItems replaces items with a fresh read, getItemCount reports its size, and createItemView
 * builds one CardDouyinHotItemView for each position.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.StringTable;
import unnamed.TypeToken;

public class CardDouyinHotFactory extends BaseRemoteViewsFactory {
    public List<DouyinResp.DataDTO> items = new ArrayList<>();

    public CardDouyinHotFactory(Context context, Intent intent) {
        super(context,intent);
    }
    public static List<DouyinResp.DataDTO> loadHotList() {
        // Only the first row with the fixed category and key is read, and its value holds the
        // whole list as JSON.
        HorizontalTable dbData = LitePal.where("category = ? and key = ?", new String[]{"douyinhot", "newlist"}).findFirst(HorizontalTable.class);
        List<DouyinResp.DataDTO> list;
        if (dbData == null) {
            list = new ArrayList<>();
        } else {
            list = StringTable.fromJson(dbData.getValue(), new TypeToken<List<DouyinResp.DataDTO>>() {
            }.type);
        }
        // A missing row and a null parse both end as an empty list, so callers never get null.
        if (list == null) {
            list =new ArrayList<>();
        }
        return list;
    }
    @Override
    public RemoteViews createItemView(int position) {
        CardDouyinHotItemView itemView=new CardDouyinHotItemView(context,widget);
        // The item must be assigned before onItemSet, because onItemSet reads it to fill the row.
        itemView.item=items.get(position);
        itemView.onItemSet();
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void reloadItems() {
        // 从数据库重新读取热榜列表
        items=loadHotList();
    }
}
