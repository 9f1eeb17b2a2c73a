/*
 * Abstract base for sorting screens that fills every AppBaseActivity hook with a default: no
 * layout, no toolbar, a false light-status-bar flag and empty view, data and click callbacks. It
 * declares recyclerView and sortItems fields, which are not assigned here.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.BaseListAdapter;

public abstract class BaseSortActivity  extends AppBaseActivity {
    public RecyclerView recyclerView;
    public List<BaseListAdapter.ItemHolder> sortItems;

    @Override
    public void initView() {

    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // A value of 0 makes AppBaseActivity show an empty View.
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }
}
