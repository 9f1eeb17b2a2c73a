/*
 * RecyclerView adapter that inflates one sort-row layout per holder and writes each item's remark
 * into its text view. The list passed in is stored by reference, so a caller that reorders or
 * edits it must notify the adapter itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of a sort screen: each shows its item's remark beside a drag handle.
 */
public class BaseListAdapter<T extends BaseListAdapter.ItemHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> data;

    public BaseListAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_sort, parent, false);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
        // text view is looked up again on every bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.sort_item_text)).setText(data.get(position).remark);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return data == null ? 0 : data.size();
    }

    /** One row to sort: its label and the id of the stored row it stands for. */
    public static class ItemHolder {
        public String remark;
        public long id;
    }
}
