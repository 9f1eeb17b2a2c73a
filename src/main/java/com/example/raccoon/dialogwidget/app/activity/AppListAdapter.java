/*
 * RecyclerView adapter for the app picker. The row count comes from the AppItemList's itemCount
 * field, and each row is bound from getItem. A loaded row gets its icon, its label and a click
 * handler that opens a confirmation dialog; a row not yet loaded shows a loading placeholder. Rows
 * are inflated from one layout, and the view holder looks up their child views once.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

public class AppListAdapter extends RecyclerView.Adapter {
    public AppItemList items;
    /**
     * AppSelectClickListener reads this field and casts it to AppListActivity, so the listener
     * passed in must be that activity.
     */
    public AppSelectionListener listener;

    public AppListAdapter(AppItemList items, AppSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder h = (AppViewHolder) holder;
        AppListActivity.AppInfo appInfo = items.getItem(position);
        // getItem returns null for a position that has not been filled yet. That row shows a
        // placeholder, with no icon and no click listener.
        if (appInfo != null) {
            // 初始化数据
            h.iconView.setImageBitmap(appInfo.icon);
            h.labelView.setText(appInfo.label);
            // 点击监听
            h.container.setOnClickListener(new AppSelectClickListener(this, appInfo));
        } else {
            // 尚未加载
            h.iconView.setImageDrawable(null);
            h.labelView.setText("加载中");
            // Holders are recycled, so without this a placeholder row would keep the click handler
            // of the app it showed before.
            h.container.setOnClickListener(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_app_select, null);
        return new AppViewHolder(view);
    }

    /**
     * 应用列表监听器
     */
    public interface AppSelectionListener {
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView iconView;
        public TextView labelView;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            iconView = itemView.findViewById(R.id.ic_app);
            labelView = itemView.findViewById(R.id.text_app_label);
        }
    }

}
