/*
 * Binds a SortedListWrapper of choices to a RecyclerView: the data source copies slices of
 * ChoiceData.items, the notifier reads visible positions from the layout manager and passes change
 * notices to whatever adapter is set, and a scroll listener asks the wrapper to refresh.
 */
package com.example.raccoon.dialogwidget.app.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SortedListWrapper;

public class VisibleItemList extends SortedListWrapper<ChoiceData.Choice> {
    public VisibleItemList(ChoiceData data, RecyclerView recyclerView, LinearLayoutManager manager) {
        // These anonymous classes are built inside the super call, before this exists, so they
        // capture the constructor arguments rather than fields.
        super(ChoiceData.Choice.class, 20, new SortedListWrapper.SortedListDataSource<ChoiceData.Choice>() {
            @Override
            public void fillRange(ChoiceData.Choice[] output, int offset, int count) {
                for (int i = 0; i < count; i++) {
                    // Fills output from index 0; offset plus count must not pass
                    // data.items.size(), or get throws.
                    output[i] = data.items.get(offset + i);
                }
            }

            @Override
            public int size() {
                return data.items.size();
            }
        }, new SortedListWrapper.SortedListNotifier() {
            @Override
            public void getVisibleRange(int[] output) {
                output[0] = manager.findFirstVisibleItemPosition();
                output[1] = manager.findLastVisibleItemPosition();
                // Both are NO_POSITION when nothing is laid out yet; the range then becomes 0 to
                // 0.
                if(output[0] == RecyclerView.NO_POSITION && output[1] == RecyclerView.NO_POSITION) {
                    output[0] = 0;
                    output[1] = 0;
                }
            }

            @Override
            public void notifyRangeChanged() {
                if(recyclerView.getAdapter() == null) return;
                int[] range = {manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
                // First visible 4 and last 9 give notifyItemRangeChanged(4, 6), covering both
                // ends.
                recyclerView.getAdapter().notifyItemRangeChanged(range[0], range[1] - range[0] + 1);
            }

            @Override
            public void notifyItemChanged(int index) {
                if(recyclerView.getAdapter() == null) return;
                recyclerView.getAdapter().notifyItemChanged(index);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires on every state change, such as dragging, settling and idle, not only when
                // scrolling stops.
                refreshVisible();
            }
        });
    }
}
