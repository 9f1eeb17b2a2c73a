/*
 * Sorted map from long keys to values, kept in two parallel arrays and searched by binary search.
 * A delete only marks its slot, and compaction runs lazily before inserts and index-based reads.
 */
package unnamed;

import java.util.Arrays;

/**
 * Copy of androidx.collection.LongSparseArray with public internals: sorted keys, deleted slots
 * marked and compacted by gc() when garbage is set.
 */
public class LongSparseArray<E> {
    /**
     * Sentinel that marks a deleted slot; get treats it as absent.
     */
    private static final Object DELETED = new Object();
    public boolean garbage;
    public long[] keys = new long[4];
    public Object[] values = new Object[4];
    /**
     * Counts marked slots too until gc runs; size() compacts first.
     */
    public int size;

    @SuppressWarnings("unchecked")
    public E get(long key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        return i < 0 || values[i] == DELETED ? null : (E) values[i];
    }

    public void put(long key, E value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // Compaction moves entries, so the insertion point is searched again.
        if (garbage) {
            gc();
            i = Arrays.binarySearch(keys, 0, size, key);
        }
        // binarySearch returns -(insertion point) - 1; for keys 1, 3, 5 and key 4 it returns -3,
        // and ~(-3) gives slot 2.
        i = ~i;
        // A full array doubles, for example from 4 slots to 8.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    public void delete(long key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0 && values[i] != DELETED) {
            values[i] = DELETED;
            garbage = true;
        }
    }

    /** Drops the deleted slots, so indexes match keys and values again. */
    public void gc() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        // Clears the vacated tail so removed values are no longer referenced.
        Arrays.fill(values, kept, size, null);
        size = kept;
        garbage = false;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) {
            gc();
        }
        return (E) values[index];
    }
}
