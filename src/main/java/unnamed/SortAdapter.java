/*
 * Sort-list adapter that hands only its data list to BaseListAdapter, keeping no reference to the
 * activity.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.BaseSortActivity;

import java.util.List;

public class SortAdapter extends BaseListAdapter<BaseListAdapter.ItemHolder> {

    public SortAdapter(BaseSortActivity activity, List data) {
        super(data);
    }
}
