/*
 * RecyclerView adapter of home cards that sizes every card from the screen once, in the
 * constructor. Non-large screens get 4/5 of the display width and large screens a fixed 360dp,
 * with height always 3/5 of width. Binding mirrors PreviewAdapter: show the loader's preview when
 * ready, otherwise a loading state. A ready card's button gets a PinWidgetClickListener for its
 * position.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PreviewLoader;
import unnamed.ScreenUtils;
import unnamed.WidgetFactory;

public class WidgetAdapter extends RecyclerView.Adapter {

    /**
     * Passed to PinWidgetClickListener, which casts it to MainHomeFragment.
     */
    public WidgetHost host;
    public PreviewLoader previews;
    /**
     * Computed once in the constructor; a later configuration change does not resize existing
     * cards.
     */
    public int itemWidth, itemHeight;

    public static class WidgetHolder extends RecyclerView.ViewHolder {

        public ImageView preview;
        public Button addButton;
        public LinearLayout container;

        public WidgetHolder (View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.card_preview_image);
            addButton = itemView.findViewById(R.id.preview_add_btn);
            container = itemView.findViewById(R.id.container);
        }
    }

    public interface WidgetHost {
    }

    public WidgetAdapter(Context context, PreviewLoader previews, WidgetHost host) {
        this.host = host;
        this.previews = previews;
        Configuration config = context.getResources().getConfiguration();
        // Size classes are ordered, so both large and xlarge screens count as tablet.
        boolean tablet = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (false == tablet) {
            // Multiplying before dividing keeps precision: 1080px gives 1080*4=4320, then
            // 4320/5=864px wide, and a height of 864*3/5=518 after integer truncation.
            itemWidth = context.getResources().getDisplayMetrics().widthPixels;
            itemWidth *= 4;
            itemWidth /= 5;
        }
        else {
            // Large screens use a fixed 360dp width, converted to pixels, so the height becomes
            // the pixel value of 216dp.
            itemWidth = ScreenUtils.dpToPx(context, 360.0F);
        }
        itemHeight = itemWidth * 3 / 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // The fixed-size wrapper is passed as the root, so the card is attached to it and inflate
        // returns the wrapper, which becomes the holder's item view.
        final LinearLayout pager = new LinearLayout(parent.getContext());
        pager.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        View view = View.inflate(parent.getContext(), R.layout.item_home_card, pager);
        return new WidgetHolder(view);
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {
        WidgetHolder wh = (WidgetHolder) holder;
        View preview = previews.getPreview(position);
        wh.preview.setImageBitmap(WidgetFactory.loadingBitmap(wh.preview.getContext()));

        if (null != preview) {
            ViewGroup viewGroup = (ViewGroup) preview;
            // The preview is detached from any earlier parent first, because addView throws if the
            // view already has a parent.
            if (null != viewGroup.getParent()) {
                ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
            }
            wh.container.removeAllViews();
            wh.container.addView(viewGroup);
            wh.addButton.setText("");
            // The position is captured now; the listener looks up the item only when clicked.
            wh.addButton.setOnClickListener(new PinWidgetClickListener(this, position));
        }
        else {
            // Clears a recycled card's old preview and disables its button until this position's
            // preview loads.
            wh.container.removeAllViews();
            wh.addButton.setText("预览图加载中...");
            wh.addButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount () {
        // Same count source as PreviewAdapter, the loader's count field.
        return previews.count;
    }
}
