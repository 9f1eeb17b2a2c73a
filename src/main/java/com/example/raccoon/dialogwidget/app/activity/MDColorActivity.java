/*
 * Shows Material color groups as a six-column grid of swatches above a list of the shades in the
 * selected group, and lets the user take a shade's code. Tapping a swatch makes its group the
 * selected one, points the list adapter at that group's colors and redraws both views so the
 * outline moves to the new swatch. Tapping a shade either copies its code to the clipboard with a
 * toast, or, when dialogMode is 1, asks in a dialog and returns the code as the activity result.
 * initView must run before initData, which attaches the adapters to the views that initView looks
 * up.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.MDColor;
import com.example.raccoon.dialogwidget.app.bean.MDGroup;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDialogBuilder;
import unnamed.AppUtils;
import unnamed.CancelClickListener;
import unnamed.ClipboardUtil;
import unnamed.CopyCodeClickListener;
import unnamed.DensityUtils;
import unnamed.MDColorRegistry;

public class MDColorActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {

    public ListView colorListView;
    public RecyclerView colorGridView;
    public ColorListAdapter colorAdapter;
    public ColorGridAdapter colorGridAdapter;

    // 1: ask whether to apply the picked color to the widget; otherwise the color code is copied
    public static int dialogMode = 0;

    /**
     * The group outlined in the grid. It starts as the same "red" entry the list adapter is built
     * from in initData, so the list and the outline agree on first display. ColorGridAdapter
     * compares it by reference, which works because both come from the same registry map.
     */
    public MDGroup selectedGroup = MDColorRegistry.groups.get("red");

    @Override
    public void initView() {
        colorGridView = findViewById(R.id.recyclerView);
        colorListView = findViewById(R.id.listView);
    }

    @Override
    public void initData() {
        colorAdapter = new ColorListAdapter(MDColorRegistry.groups.get("red").mdColors);
        colorListView.setAdapter(colorAdapter);

        // Six swatches per row, one grid position per registry group.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        colorGridView.setLayoutManager(layoutManager);
        colorGridAdapter = new ColorGridAdapter();
        colorGridView.setAdapter(colorGridAdapter);
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Adapter for the shade list. ColorCardClickListener swaps its colors field in place, so
     * getCount and getView always read the current group's list.
     */
    public class ColorListAdapter extends BaseAdapter {
        public List<MDColor> colors;

        public ColorListAdapter(List<MDColor> colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ColorItemViewHolder viewHolder;

            // Row views are reused: a row is inflated only when none is offered, and its looked-up
            // children are kept in a holder stored as the view's tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                viewHolder = new ColorItemViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.layout_color_item, null);
                viewHolder.container = convertView.findViewById(R.id.labelContainer);
                viewHolder.label = convertView.findViewById(R.id.lb);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ColorItemViewHolder) convertView.getTag();
            }

            MDColor mdColor = colors.get(position);

            // The label reads name, two spaces, value. The value must be a string Color.parseColor
            // accepts, such as the #RRGGBB form, or parsing throws IllegalArgumentException.
            viewHolder.label.setText(String.format("%s  %s", mdColor.getName(), mdColor.getValue()));
            viewHolder.label.setBackgroundColor(Color.parseColor(mdColor.getValue()));
            // A new listener is attached on every bind because a recycled row may have shown a
            // different shade before.
            viewHolder.container.setOnClickListener(new ColorItemClickListener(mdColor.getValue()));

            return convertView;
        }

        public class ColorItemViewHolder {
            public FrameLayout container;
            public TextView label;
        }
    }

    /**
     * Grid with one swatch per registry group. Names are copied from the key set once, at
     * construction, so the grid follows the map's iteration order at that moment, and groups added
     * later are not shown.
     */
    public class ColorGridAdapter extends RecyclerView.Adapter{
        public List<String> groupNames = new ArrayList<>();

        public ColorGridAdapter() {
            groupNames.addAll(MDColorRegistry.groups.keySet());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(View.inflate(MDColorActivity.this, R.layout.grid_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

            MDGroup group = MDColorRegistry.groups.get(groupNames.get(position));

            // A name that no longer maps to a group skips binding for that position.
            if (group == null) {return;}

            colorViewHolder.cardView.setCardBackgroundColor(Color.parseColor(group.foreColor));
            colorViewHolder.cardView.setOnClickListener(new ColorCardClickListener(group));

            // The selected group is outlined
            if (group == selectedGroup) {
                // Both branches set the stroke because holders are recycled; without the 0 dp
                // branch, a reused card would keep the 4 dp outline of an earlier selection.
                colorViewHolder.cardView.setStrokeWidth(DensityUtils.dpToPx(MDColorActivity.this, 4));
            } else {
                colorViewHolder.cardView.setStrokeWidth(DensityUtils.dpToPx(MDColorActivity.this, 0));
            }
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView cardView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.colorCard);
        }
    }

    public class ColorCardClickListener implements View.OnClickListener {
        public MDGroup group;

        public ColorCardClickListener(MDGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            // The list adapter is given the group's own list, not a copy. Both adapters are then
            // fully redrawn: the list to show the new shades, and the grid so the outline moves.
            selectedGroup = group;
            colorAdapter.colors = group.mdColors;
            colorAdapter.notifyDataSetChanged();
            colorGridAdapter.notifyDataSetChanged();
        }
    }

    public class ColorItemClickListener implements View.OnClickListener {
        public String colorCode;

        public ColorItemClickListener(String colorCode) {
            this.colorCode = colorCode;
        }

        @Override
        public void onClick(View v) {
            if (dialogMode == 1) {
                AppDialogBuilder builder = new AppDialogBuilder(MDColorActivity.this);
                // The code is put on the builder before the cancel and copy listeners, which
                // receive the builder, are attached.
                builder.colorCode = colorCode;
                builder.setTitle("设置颜色")
                        .setMessage("是否将所选颜色应用到当前微件？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Result code 41, with the code under COLOR_CODE_INTENT_KEY added
                                // to the intent that started this activity, goes back to the
                                // caller before the activity closes.
                                setResult(41, getIntent().putExtra("COLOR_CODE_INTENT_KEY", colorCode));
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new CancelClickListener(builder))
                        .setNeutralButton("复制颜色代码", new CopyCodeClickListener(builder))
                        .show();
                return;
            }

            // Default path, for any dialogMode other than 1: copy the code and confirm with a
            // short toast.
            ClipboardUtil.copy(MDColorActivity.this, colorCode);
            Toast.makeText(MDColorActivity.this, "已复制颜色代码：" + colorCode, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_picker;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.mytoolbar;
    }
}
