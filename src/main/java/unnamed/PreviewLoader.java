/*
 * Fills the previews array in order, batch items per round. The constructor posts itself to the
 * RecyclerView; run starts an AsyncTaskHelper; doInBackground builds the next items; onFinish
 * tells the adapter which range changed and posts the next round until every item is built. The
 * cursor next is shared by the background and main threads. Rounds never overlap, because a new
 * round is posted only from the constructor and from onFinish.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Live previews of widget kinds for a RecyclerView. They are built in the background a few at a
 * time (batch), and each finished batch is announced to the list's adapter on the main thread;
 * until then getPreview answers null.
 */
public class PreviewLoader implements Runnable, AsyncTaskHelper.Callback<Void, Integer> {
    public final Context context;
    public final int batch;
    public final RecyclerView recyclerView;
    public final List<WidgetType> items;
    /**
     * The size is fixed at construction; later changes to items are not seen by the loader.
     */
    public final int count;
    public final View[] previews;
    public int next;

    public PreviewLoader(Context context, int batch, RecyclerView recyclerView, List<WidgetType> items) {
        this.context = context;
        this.batch = batch;
        this.recyclerView = recyclerView;
        this.items = items;
        this.count = items.size();
        this.previews = new View[count];
        // Posting defers the first round to the view's message queue, so construction returns at
        // once.
        recyclerView.post(this);
    }

    /** The built preview of item i, or null while it is not built yet. */
    public View getPreview(int i) {
        return previews[i];
    }

    /** The sample view of a kind, made by its editor (WidgetType.editorClass). */
    public View buildPreview(int i) throws Exception {
        // The editor class needs an accessible no-argument constructor and must implement
        // ViewFactory, or this throws.
        WidgetFactory.ViewFactory factory = (WidgetFactory.ViewFactory) items.get(i).editorClass.newInstance();
        return factory.createPreview(context);
    }

    @Override
    public void run() {
        new AsyncTaskHelper<>(this).execute();
    }

    /** Builds the next batch; answers the index of its first item. */
    @Override
    public Integer doInBackground(Void... params) {
        int first = next;
        // Stops after batch items or at the end of the list; with batch 3 and 7 items, the rounds
        // cover 0-2, 3-5 and 6.
        for (int n = 0; n < batch && next < count; n++, next++) {
            try {
                previews[next] = buildPreview(next);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return first;
    }

    @Override
    public void onFinish(Integer first) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The changed range runs from first to next-1; for example, first 3 and next 6 refresh
        // items 3, 4 and 5.
        if (adapter != null) adapter.notifyItemRangeChanged(first, next - first);
        // Another round is queued only while unbuilt items remain.
        if (next < count) recyclerView.post(this);
    }
}
