/*
 * Loads every stored ColorCapture row once, in initData, and shows them in a vertical list. The
 * adapter reads the activity's colorCaptures list by position, so that one list drives both row
 * binding and the item count. initView must run before initData, because initData attaches the
 * touch helper and the adapter to the RecyclerView that initView finds.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.ColorCapture;

import java.util.List;

import org.litepal.LitePal;

/**
 * The captured colours: tapping a row copies its code, swiping it away deletes it.
 */
public class ColorCaptureActivity extends AppBaseActivity {
    public List<ColorCapture> colorCaptures;
    public RecyclerView recyclerView;

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_color_capture);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void initData() {
        // Read only once, so rows stored later appear only when initData runs again.
        colorCaptures = LitePal.findAll(ColorCapture.class);
        ColorAdapter adapter = new ColorAdapter(this);
        // Swipe handling is given the same adapter instance that shows the rows.
        new ItemTouchHelper(new SwipeDeleteCallback(this, adapter)).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_color_capture;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    public static class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Keeps the activity rather than a copy of its list, so it always reads the activity's
         * current colorCaptures.
         */
        public final ColorCaptureActivity activity;

        public ColorAdapter(ColorCaptureActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous ViewHolder is enough, because onBindViewHolder looks its views up
            // by id on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_color_capture, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String color = activity.colorCaptures.get(position).getColor();
            ((TextView) holder.itemView.findViewById(R.id.tv_color)).setText(color);
            // Color.parseColor throws on an unparseable code such as "#zz0000". The swatch then
            // falls back to transparent, while the text still shows the raw string.
            try {
                holder.itemView.findViewById(R.id.color_swatch).setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                holder.itemView.findViewById(R.id.color_swatch).setBackgroundColor(Color.TRANSPARENT);
            }
            // A new listener is made on every bind and carries this row's colour, so a recycled
            // view never copies an earlier row's code.
            holder.itemView.setOnClickListener(new ColorCopyClickListener(this, color));
        }

        @Override
        public int getItemCount() {
            // Counts from the activity's list, which initData loads before the adapter is
            // attached.
            return activity.colorCaptures.size();
        }
    }
}
