/*
 * Click handler for one preview item that forwards that item to the owning PreviewAdapter's
 * listener, read at click time rather than when the handler is built.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.view.View;

import unnamed.WidgetType;

public class ItemClickListener implements View.OnClickListener {

    public final PreviewAdapter adapter;
    public final WidgetType item;

    public ItemClickListener (PreviewAdapter adapter, WidgetType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick (View v) {
        adapter.listener.onItemClick(item);
    }
}
