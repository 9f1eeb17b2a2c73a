/*
 * Lets the user reorder a sort list by vertical drag, swapping entries in the activity's sortItems
 * and notifying the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.BaseSortActivity;

import java.util.Collections;

public class SortDragCallback extends ItemTouchHelper.Callback {

    public final BaseSortActivity activity;
    public final BaseListAdapter adapter;

    public SortDragCallback(BaseSortActivity activity, BaseListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down drag only; swipe flags are 0, so onSwiped never fires.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Swapping the data first keeps the list in step with the animated move; for adjacent
        // positions, such as 2 to 3, a swap and a move give the same order.
        Collections.swap(activity.sortItems, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
