/*
 * RecyclerView adapter over a PreviewLoader. Row count and labels come from the loader, and each
 * row shows the loader's preview view once it is ready, or a loading state otherwise. A tap on a
 * ready row's button goes through ItemClickListener to this adapter's OnItemClickListener with
 * that row's widget type.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PreviewLoader;
import unnamed.WidgetFactory;
import unnamed.WidgetType;

public class PreviewAdapter extends RecyclerView.Adapter {

    public OnItemClickListener listener;
    public PreviewLoader previews;

    /**
     * Caches the row's title, image, add button and preview container so binding skips repeated
     * lookups.
     */
    public static class PreviewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public Button button;
        public LinearLayout container;

        public PreviewHolder (View view) {
            super(view);
            title = view.findViewById(R.id.preview_title);
            image = view.findViewById(R.id.preview_image);
            button = view.findViewById(R.id.preview_add_btn);
            container = view.findViewById(R.id.container);
        }
    }

    public PreviewAdapter (PreviewLoader previews, OnItemClickListener listener) {
        this.previews = previews;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params of the XML root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_widget_preview, null);
        return new PreviewHolder(view);
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {
        PreviewHolder ph = (PreviewHolder) holder;
        WidgetType item = previews.items.get(position);
        ph.title.setText(item.label);
        // The loading bitmap is set on every bind, before the preview check.
        ph.image.setImageBitmap(WidgetFactory.loadingBitmap(ph.image.getContext()));
        // Null while the loader has not produced this position's preview yet.
        View preview = previews.getPreview(position);

        if (null != preview) {
            ViewGroup viewGroup = (ViewGroup) preview;
            // A view can have only one parent, so a preview still attached to another recycled row
            // is detached first; otherwise addView throws IllegalStateException.
            if (null != viewGroup.getParent()) {
                ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
            }
            ph.container.removeAllViews();
            ph.container.addView(viewGroup);
            ph.button.setText("");
            ph.button.setOnClickListener(new ItemClickListener(this, item));
        }
        else {
            // Clears any preview left by a recycled row and removes the click listener, so taps do
            // nothing until the preview loads.
            ph.container.removeAllViews();
            ph.button.setText("预览图加载中...");
            ph.button.setOnClickListener(null);
        }
    }

    @Override
    public long getItemId (int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public int getItemCount () {
        // The count comes from the loader's count field rather than from the adapter.
        return previews.count;
    }

    public interface OnItemClickListener {
        void onItemClick (WidgetType type);
    }
}
