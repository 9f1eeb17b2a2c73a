/*
 * Runs as an Rx subscribe task. It rewrites the sort screen's rows in their on-screen order, then
 * signals completion.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ListSortActivity;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Saves the order of the sort screen's rows. The lists read their rows by id, so the rows are
 * written back in the new order onto their own ids, taken in ascending order.
 */
public class SortSaver implements RxSubscribeTask<Object> {
    public final ListSortActivity activity;

    public SortSaver(ListSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(RxEmitter<Object> emitter) {
        List<BaseListAdapter.ItemHolder> items = activity.sortItems;
        long[] ids = new long[items.size()];
        List<LitePalSupport> rows = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            ids[i] = items.get(i).id;
            // Every row is loaded before any write, so no update can overwrite a row that has not
            // been read yet.
            rows.add((LitePalSupport) LitePal.find(activity.getWidgetClass(), ids[i]));
        }
        // Example: on-screen ids 7, 3, 5 load rows A, B, C. The sorted ids 3, 5, 7 then store A
        // under 3, B under 5 and C under 7, so ascending id follows the new order.
        Arrays.sort(ids);
        for (int i = 0; i < rows.size(); i++) {
            // A row that was not found is skipped, and its slot in the sorted ids gets no write.
            if (rows.get(i) != null) rows.get(i).update(ids[i]);
        }
        // Completes only after all updates, so subscribers see the new order.
        emitter.onComplete();
    }
}
