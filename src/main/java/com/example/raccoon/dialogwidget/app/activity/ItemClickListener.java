/*
 * Captures a fixed position when created and forwards it on click. It reads adapter.listener at
 * click time, so whichever listener is current then is the one called.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

/**
 * A card's button in WidgetPickAdapter: passes its position to the adapter's PickListener.
 */
public class ItemClickListener implements View.OnClickListener {
    public final WidgetPickAdapter adapter;
    public final int index;

    public ItemClickListener(WidgetPickAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemPicked(index);
    }
}
