package com.example.raccoon.dialogwidget.widget.todo;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.ToDoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRemoteViewsFactory;

public class ToDoFactory extends BaseRemoteViewsFactory {
    public List<ToDoItem> items = new ArrayList<>();

    public ToDoFactory(Context context, Intent intent) {
        super(context, intent);
    }

    //返回position下的数据对应的RemoteViews
    @Override
    public RemoteViews createItemView(int position) {
        ToDoItemView itemView = new ToDoItemView(context, widget);
        // position must fall within the list from the last reload.
        itemView.item = items.get(position);
        itemView.onItemSet();
        return itemView;
    }

    //返回数据集有多少项
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void reloadItems() {
        //更新数据
        items = ToDoItem.getList(widget.getWidgetFeature().getTodoId());

    }
}
