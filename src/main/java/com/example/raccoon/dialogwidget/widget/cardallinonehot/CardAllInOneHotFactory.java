/*
 * Supplies the rows of the combined hot-list collection. reloadItems looks up the widget's
 * WidgetFeature by the id passed in the intent, settles the current list type and parses that
 * type's cached JSON from its HorizontalTable row into one of three lists. getItemCount and
 * createItemView then switch on the same currentHotType, so the row count and the row views come
 * from one list, provided reloadItems ran before them. Types 1, 2 and 4 each map to a list; any
 * other value gives zero rows and a null view.
 */
package com.example.raccoon.dialogwidget.widget.cardallinonehot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotItemView;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotItemView;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotItemView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.StringTable;
import unnamed.WeiboHotCardLoader;
import unnamed.DouyinHotCardLoader;
import unnamed.BaiduHotBodyCardLoader;

public class CardAllInOneHotFactory extends BaseRemoteViewsFactory {

    public CardAllInOneHotFactory(Context context, Intent intent) {
        super(context, intent);
        // This is -1 when the extra is absent. reloadItems then returns early if no WidgetFeature row
        // is found.
        featureId = intent.getLongExtra("widget_feature_id", -1L);
    }

    /**
     * Selected list type, set only in reloadItems. Until the first reload it keeps the int default
     * 0, which matches no case, so getItemCount returns 0.
     */
    public int currentHotType;
    /**
     * Each list holds the last parse for its own type only. Lists for other types keep their
     * earlier contents, which go unread while another type is selected.
     */
    public List<WeiboHotResp.DataDTO> weiboItems = new ArrayList<>();
    public List<DouyinResp.DataDTO> douyinItems = new ArrayList<>();
    public List<BaiduHotRespBody.DataDTO> baiduItems = new ArrayList<>();

    public long featureId;

    @Override
    public void reloadItems() {
        // 1.获取基础数据 （有数据就显示，没数据显示暂无数据）
        // 2.根据当前热榜类型展示

        WidgetFeature widgetFeature = LitePal.find(WidgetFeature.class, featureId);
        if (widgetFeature == null) {
            return;
        }

        // A fresh widget stores 0, read as tab 1. A stored 2 stays 2. A stored 3 stays 3, matches
        // no case below, and so leaves all three lists unchanged.
        currentHotType = widgetFeature.getCurrentHotType() == 0 ? 1 : widgetFeature.getCurrentHotType();

        switch (currentHotType) {
            case 1:

                // A missing row for this category and key yields an empty list, and the empty view
                // is shown.
                HorizontalTable weiboTable = LitePal.where("category = ? and key = ?", "weibohot", "newlist").findFirst(HorizontalTable.class);
                weiboItems = weiboTable == null ? new ArrayList<>() : StringTable.fromJson(weiboTable.getValue(), new WeiboHotCardLoader(this).type);

                // Replacing a null parse result with an empty list keeps size() in getItemCount
                // and get() in createItemView from being called on null.
                if(weiboItems == null){
                    weiboItems = new ArrayList<>();
                }
                break;
            case 2:
                HorizontalTable douyinTable = LitePal.where("category = ? and key = ?", "douyinhot", "newlist").findFirst(HorizontalTable.class);
                douyinItems = douyinTable == null ? new ArrayList<>() : StringTable.fromJson(douyinTable.getValue(), new DouyinHotCardLoader(this).type);
                if(douyinItems == null){
                    douyinItems = new ArrayList<>();
                }
                break;
            case 4:
                HorizontalTable baiduTable = LitePal.where("category = ? and key = ?", "baiduhot", "newlist").findFirst(HorizontalTable.class);
                baiduItems = baiduTable == null ? new ArrayList<>() : StringTable.fromJson(baiduTable.getValue(), new BaiduHotBodyCardLoader(this).type);
                if(baiduItems == null){
                    baiduItems = new ArrayList<>();
                }
                break;
        }

    }

    @Override
    public int getViewTypeCount() {
        // One row layout for each of the three list types.
        return 3;
    }

    @Override
    public RemoteViews createItemView(int position) {
        // The position indexes the list of the current type, so it must lie in 0 to getItemCount()
        // - 1 for that same type.
        switch (currentHotType) {
            case 1:
                CardWeiboHotItemView cardWeiboHotItemView = new CardWeiboHotItemView(context, widget);
                cardWeiboHotItemView.item = weiboItems.get(position);
                cardWeiboHotItemView.onItemSet();
                return cardWeiboHotItemView;
            case 2:
                CardDouyinHotItemView cardDouyinHotItemView = new CardDouyinHotItemView(context, widget);
                cardDouyinHotItemView.item = douyinItems.get(position);
                cardDouyinHotItemView.onItemSet();
                return cardDouyinHotItemView;
            case 4:
                CardBaiduHotItemView cardBaiduHotItemView = new CardBaiduHotItemView(context, widget);
                cardBaiduHotItemView.item = baiduItems.get(position);
                cardBaiduHotItemView.onItemSet();
                return cardBaiduHotItemView;
        }
        // Reached only for a type other than 1, 2 or 4, for which getItemCount reports no rows.
        return null;
    }

    /**
     * @return Count of items.
     */
    @Override
    public int getItemCount() {
        switch (currentHotType) {
            case 1:
                return weiboItems.size();
            case 2:
                return douyinItems.size();
            case 4:
                return baiduItems.size();
        }
        return 0;
    }
}
