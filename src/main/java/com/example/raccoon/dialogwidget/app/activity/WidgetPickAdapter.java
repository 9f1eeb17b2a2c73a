/*
 * RecyclerView adapter that lists stored widgets for picking, taking the count, widget records and
 * ready-made preview views from a WidgetGridAdapter. Each bind resets the row to a loading bitmap
 * and the widget type's label and wires the button to an ItemClickListener for that position. It
 * then shows a loading label if the source has no preview view yet, or else moves the preview view
 * into the row.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetFactory;
import unnamed.WidgetType;
import unnamed.WidgetGridAdapter;

public class WidgetPickAdapter extends RecyclerView.Adapter {
    public PickListener listener;
    public WidgetGridAdapter source;

    public interface PickListener {
        void onItemPicked(int idx);
    }

    public WidgetPickAdapter(PickListener listener, WidgetGridAdapter source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return source.itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewHolder previewHolder = (PreviewHolder) holder;
        previewHolder.previewImage.setImageBitmap(WidgetFactory.loadingBitmap(previewHolder.previewImage.getContext()));
        previewHolder.titleText.setText(WidgetType.fromId(source.widgets.get(position).getAppWidgetType()).label);
        // The position is fixed at bind time; a later rebind installs a new listener.
        previewHolder.actionButton.setOnClickListener(new ItemClickListener(this, position));

        View view = source.getWidgetView(position);
        if(view == null) {
            // Clearing here keeps a recycled row from showing the preview of the widget it held
            // before.
            previewHolder.previewContainer.removeAllViews();
            previewHolder.actionButton.setText("加载中...");
            return;
        }

        // detach the preview from any previous holder before reusing it
        ViewGroup rootView = (ViewGroup) view;
        // A view can have only one parent and addView throws if it already has one, which is the
        // case when this preview was bound to another row earlier.
        if(rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        previewHolder.previewContainer.removeAllViews();

        previewHolder.previewContainer.addView(rootView);
        previewHolder.actionButton.setText("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View.inflate with a non-null root attaches the layout to that root and returns the root,
        // so each item view is a new FrameLayout that wraps widget_pick_item, and the holder's
        // lookups search inside it.
        final View itemView = View.inflate(parent.getContext(), R.layout.widget_pick_item, new FrameLayout(parent.getContext()));
        return new PreviewHolder(itemView);
    }

    public class PreviewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout previewContainer;
        public Button actionButton;
        public ImageView previewImage;

        public PreviewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.widgetTitle);
            previewImage = itemView.findViewById(R.id.widgetPreviewImg);
            actionButton = itemView.findViewById(R.id.btn);
            previewContainer = itemView.findViewById(R.id.widgetPreviewContainer);
        }
    }
}
