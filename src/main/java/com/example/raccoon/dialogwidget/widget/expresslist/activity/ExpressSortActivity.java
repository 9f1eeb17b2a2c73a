/*
 * Supplies the list the sort screen shows: each stored ExpressItem becomes an ItemHolder that
 * carries its remark and id, in the order ExpressItem.getList returns them.
 */
package com.example.raccoon.dialogwidget.widget.expresslist.activity;

import com.example.raccoon.dialogwidget.app.activity.ListSortActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;

/**
 * <p>
 * Sort express array.
 */

public class ExpressSortActivity extends ListSortActivity {


    @Override
    public Class getWidgetClass() {
        // Returns the item class here rather than a widget class.
        return ExpressItem.class;
    }

    @Override
    public List<BaseListAdapter.ItemHolder> createSortItems(AppWidget awData) {
        // The awData argument is not used; the list comes only from ExpressItem.getList.
        List<ExpressItem> sortObjs = ExpressItem.getList();
        List<BaseListAdapter.ItemHolder> sortItems = new ArrayList<>(sortObjs.size());

        BaseListAdapter.ItemHolder itemHolder;
        for (ExpressItem item: sortObjs){
            itemHolder = new BaseListAdapter.ItemHolder();
            itemHolder.remark = item.getRemark();
            itemHolder.id = item.getId();
            sortItems.add(itemHolder);
        }
        return sortItems;
    }

}
