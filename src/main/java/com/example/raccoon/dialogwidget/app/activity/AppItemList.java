/*
 * Adapts a plain list of app entries to SortedListWrapper through two callbacks. A data source
 * copies slices of the list into an array and reports the list size. A notifier reports the
 * visible row range and forwards refresh and per-item load events to the RecyclerView's adapter.
 * The scroll listener is attached after the super call and reports each scroll to the wrapper as a
 * range change.
 */
package com.example.raccoon.dialogwidget.app.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.SortedListWrapper;

public class AppItemList extends SortedListWrapper<AppListActivity.AppInfo> {
    public AppItemList(int size, RecyclerView recyclerView,
                       LinearLayoutManager layoutManager, List<AppListActivity.AppInfo> apps) {
        super(AppListActivity.AppInfo.class, size, new SortedListWrapper.SortedListDataSource<AppListActivity.AppInfo>() {
            @Override
            public void fillData(AppListActivity.AppInfo[] goal, int startPosition, int itemCount) {
                // Exactly itemCount slots of goal are written, starting at list index
                // startPosition, and an index past the end leaves null. For example, startPosition
                // 8 and itemCount 4 on a 10-item list give two apps, then two nulls.
                for (int i = 0; i < itemCount; i++) {
                    AppListActivity.AppInfo app;
                    try {
                        app = apps.get(i + startPosition);
                    } catch (Exception ignore) {
                        app = null;
                    }
                    goal[i] = app;
                }
            }

            @Override
            public int refreshData() {
                return apps.size();
            }
        }, new SortedListWrapper.SortedListNotifier() {
            @Override
            public void getItemRangeInto(int[] goal) {
                goal[0] = layoutManager.findFirstVisibleItemPosition();
                goal[1] = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onDataRefresh() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemLoaded(int index) {
                recyclerView.getAdapter().notifyItemChanged(index);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppItemList.this.onRangeChanged();
            }
        });
    }
}
