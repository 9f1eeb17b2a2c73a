/*
 * Backs an adapter view with a list of RemoteViews. Count and items come straight from the list,
 * and each cell is built by applying that position's RemoteViews.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;

import java.util.List;

/**
 * Shows item RemoteViews in an in-app ListView or GridView: each cell is its RemoteViews applied.
 */
public class GridAdapter extends BaseAdapter {
    public List<RemoteViews> items;

    public GridAdapter(List<RemoteViews> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call applies the RemoteViews again and builds a new
        // view. The list keeps only the RemoteViews, not the built views.
        return items.get(position).apply(parent.getContext(), parent);
    }
}
