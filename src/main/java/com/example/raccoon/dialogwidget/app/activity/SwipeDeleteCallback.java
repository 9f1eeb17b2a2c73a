/*
 * Swipe-to-delete for the color capture list: rows can be swiped toward start or end but not
 * dragged. A swiped row is deleted from the LitePal database by id, then removed from the
 * activity's list, then announced to the adapter.
 */
package com.example.raccoon.dialogwidget.app.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.db.ColorCapture;

import java.util.List;

import org.litepal.LitePal;

public class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final ColorCaptureActivity activity;
    public final ColorCaptureActivity.ColorAdapter adapter;

    public SwipeDeleteCallback(ColorCaptureActivity activity, ColorCaptureActivity.ColorAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Returning false here, together with zero drag flags below, means rows never move by
        // dragging.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        final List<ColorCapture> items = activity.colorCaptures;
        ColorCapture capture = items.get(adapterPosition);
        LitePal.delete(ColorCapture.class, capture.getId());
        // The list removal comes before notifyItemRemoved so that the adapter's count already
        // matches when RecyclerView asks for it.
        items.remove(adapterPosition);
        adapter.notifyItemRemoved(adapterPosition);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(
                0, ItemTouchHelper.START | ItemTouchHelper.END);
    }
}
