/*
 * Wraps an AsyncListUtil built from a data source and a notifier. Its view callback forwards range
 * requests and load events to the notifier, and it records the item count after each refresh.
 * getItem returns null until the tile holding that row has arrived. onRangeChanged should be
 * called whenever scrolling moves the visible window.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;

/**
 * A paged list over AsyncListUtil: rows are filled tile by tile on a background thread around the
 * visible range. The callers use three sets of names for the same members (fillData/fillRange,
 * refreshData/size, getItemRangeInto/getRange/getVisibleRange, onDataRefresh/onChanged/
 * notifyRangeChanged, onItemLoaded/onItemChanged/notifyItemChanged; getItem/get, itemCount/size,
 * onRangeChanged/refresh/refreshVisible); each name passes on to the next.
 */
public class SortedListWrapper<T> {
    public final AsyncListUtil<T> list;
    /**
     * Both counts are set together in onDataRefresh and stay 0 until the first refresh finishes.
     */
    public int itemCount;
    public int size;

    public SortedListWrapper(Class<T> klass, int tileSize, SortedListDataSource<T> source, final SortedListNotifier notifier) {
        // Each background fill covers tileSize rows.
        list = new AsyncListUtil<>(klass, tileSize, source, new AsyncListUtil.ViewCallback() {
            @Override
            public void getItemRangeInto(int[] outRange) {
                notifier.getItemRangeInto(outRange);
            }

            @Override
            public void onDataRefresh() {
                // The counts are copied before notifying, so the notifier's handlers already see
                // the new size.
                itemCount = size = list.getItemCount();
                notifier.onDataRefresh();
            }

            @Override
            public void onItemLoaded(int position) {
                notifier.onItemLoaded(position);
            }
        });
    }

    /** The row at a position, or null while its tile is not loaded yet. */
    public T getItem(int position) {
        return list.getItem(position);
    }

    public T get(int position) {
        return getItem(position);
    }

    /** The visible range moved: load the tiles around it. */
    public void onRangeChanged() {
        // Loads the tiles around the range that the notifier reports.
        list.onRangeChanged();
    }

    public void refresh() {
        onRangeChanged();
    }

    public void refreshVisible() {
        onRangeChanged();
    }

    /** Where the rows come from (runs on the background thread). */
    public static class SortedListDataSource<T> extends AsyncListUtil.DataCallback<T> {
        @Override
        public int refreshData() {
            return size();
        }

        public int size() {
            return 0;
        }

        @Override
        public void fillData(T[] data, int startPosition, int itemCount) {
            // Receives a tile array of itemCount slots starting at startPosition; with the default
            // fillRange the slots stay null.
            fillRange(data, startPosition, itemCount);
        }

        public void fillRange(T[] data, int startPosition, int itemCount) {
        }
    }

    /** What the list tells the view (runs on the main thread). */
    public static class SortedListNotifier extends AsyncListUtil.ViewCallback {
        @Override
        public void getItemRangeInto(int[] outRange) {
            // outRange must receive the first and last visible positions; the default leaves them
            // untouched.
            getRange(outRange);
        }

        public void getRange(int[] outRange) {
            getVisibleRange(outRange);
        }

        public void getVisibleRange(int[] outRange) {
        }

        @Override
        public void onDataRefresh() {
            // Runs after refreshData, once itemCount and size have been updated.
            onChanged();
        }

        public void onChanged() {
            notifyRangeChanged();
        }

        public void notifyRangeChanged() {
        }

        @Override
        public void onItemLoaded(int position) {
            // A loaded position now returns its row from getItem instead of null.
            onItemChanged(position);
        }

        public void onItemChanged(int position) {
            notifyItemChanged(position);
        }

        public void notifyItemChanged(int position) {
        }
    }
}
