/*
 * Fills a ChoiceData with one row per id from TimeZone.getAvailableIDs, in the order that call
 * returns them, and shows it through a ChoiceListAdapter. The activity itself serves as the
 * adapter's callback. initView must run first, because initData uses the RecyclerView it looks up.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.TimeZone;

/**
 * Lists the time zone ids; a confirmed pick goes back to the caller (see ConfirmChoiceListener).
 */
public class TimeZoneListActivity extends AppBaseActivity implements ChoiceListAdapter.ChoiceCallback {
    public RecyclerView recyclerView;

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_choice);
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void initData() {
        ChoiceData data = new ChoiceData();
        for (String id : TimeZone.getAvailableIDs()) {
            data.items.add(new ChoiceData.Choice(id));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // One layout manager instance is handed to both the RecyclerView and VisibleItemList, so
        // both work from the manager the view actually lays out with.
        recyclerView.setAdapter(new ChoiceListAdapter(new VisibleItemList(data, recyclerView, manager), this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_time_zone_list;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }
}
