/*
 * A map kept in two parallel arrays. mHashes holds key hash codes in ascending order, and mArray
 * holds each key at slot 2i and its value at 2i+1. Lookups binary-search the hashes, then scan
 * neighbours that share the same hash. put and removeAt shift both arrays to keep that order, so
 * inserts and removals cost O(n) in exchange for compact storage.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * Copy of androidx.collection.SimpleArrayMap with its internals public (mSize, mHashes, mArray), as
 * the transition, glide and versionedparcelable fragments read them: keys sorted by hash code, keys
 * and values interleaved in mArray.
 */
public class SimpleArrayMap<K, V> {
    /**
     * Sorted ascending within [0, mSize); slots past mSize are spare capacity.
     */
    public int[] mHashes = new int[0];
    /**
     * Always twice the length of mHashes.
     */
    public Object[] mArray = new Object[0];
    /**
     * Number of live entries; code reading the public arrays must stop here, not at the arrays'
     * length.
     */
    public int mSize;

    public SimpleArrayMap() {
    }

    /**
     * Copies entry by entry through put, so the new map builds its own arrays; a null source gives
     * an empty map.
     */
    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        if (map != null) {
            putAll(map);
        }
    }

    /** The index of the key, or the bitwise complement of where it would be inserted. */
    public int indexOfKey(Object key) {
        // A null key hashes to 0 and sorts among the other keys that hash to 0.
        int hash = key == null ? 0 : key.hashCode();
        // Searches only the live prefix; a negative result already equals the complement of the
        // insertion point.
        int index = Arrays.binarySearch(mHashes, 0, mSize, hash);
        if (index < 0) {
            return index;
        }
        // Keys with the same hash sit side by side; look both ways from the hit.
        int end = index;
        // If no key matches, end stops just past the last equal hash, which is where a new key
        // with this hash is inserted.
        for (; end < mSize && mHashes[end] == hash; end++) {
            if (equal(key, mArray[end << 1])) {
                return end;
            }
        }
        // The hit may land in the middle of a run of equal hashes, so the entries before it are
        // checked too.
        for (int i = index - 1; i >= 0 && mHashes[i] == hash; i--) {
            if (equal(key, mArray[i << 1])) {
                return i;
            }
        }
        // Example: hashes [3, 5, 5, 9] and an absent key with hash 5. The search hits 1 or 2, the
        // forward scan stops with end at 3, and ~3 = -4 tells put to insert at index 3.
        return ~end;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Linear scan over the odd slots; a null value matches a stored null.
     */
    public boolean containsValue(Object value) {
        for (int i = 0; i < mSize; i++) {
            if (equal(value, mArray[(i << 1) + 1])) {
                return true;
            }
        }
        return false;
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        // A key stored with a null value still returns null rather than defaultValue.
        return index >= 0 ? valueAt(index) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) mArray[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) mArray[(index << 1) + 1];
    }

    /**
     * index must lie in [0, mSize); the replaced value is returned.
     */
    public V setValueAt(int index, V value) {
        V old = valueAt(index);
        mArray[(index << 1) + 1] = value;
        return old;
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize == 0;
    }

    public void clear() {
        // Replaces the arrays rather than nulling slots, so the capacity drops back to zero.
        mHashes = new int[0];
        mArray = new Object[0];
        mSize = 0;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            // An existing key keeps its position; only its value changes.
            return setValueAt(index, value);
        }
        index = ~index;
        if (mSize == mHashes.length) {
            // Capacity starts at 4 and then grows by half, going 4, 6, 9, 13; mArray grows to
            // twice that.
            int capacity = mSize < 4 ? 4 : mSize + (mSize >> 1);
            mHashes = Arrays.copyOf(mHashes, capacity);
            mArray = Arrays.copyOf(mArray, capacity << 1);
        }
        // Shifts the tail right by one entry (two slots in mArray) to open the insertion point;
        // when index equals mSize, nothing moves.
        System.arraycopy(mHashes, index, mHashes, index + 1, mSize - index);
        System.arraycopy(mArray, index << 1, mArray, (index + 1) << 1, (mSize - index) << 1);
        // Stores the same hash that indexOfKey searched with, which keeps mHashes sorted.
        mHashes[index] = key == null ? 0 : key.hashCode();
        mArray[index << 1] = key;
        mArray[(index << 1) + 1] = value;
        mSize++;
        // null here means the key was new, the same result as replacing a stored null.
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        // Each entry goes through put, so keys already present take the other map's values.
        for (int i = 0; i < map.mSize; i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        // An absent key gives null, which cannot be told apart from a stored null value.
        return index >= 0 ? removeAt(index) : null;
    }

    public V removeAt(int index) {
        V old = valueAt(index);
        int moved = mSize - index - 1;
        // Shifts the entries after index left by one to close the gap.
        System.arraycopy(mHashes, index + 1, mHashes, index, moved);
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, moved << 1);
        mSize--;
        // Clears the vacated key and value slots, so the array keeps no reference to the removed
        // pair.
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    /** Equal to another SimpleArrayMap or java.util.Map with the same mappings. */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SimpleArrayMap) {
            SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) object;
            if (map.mSize != mSize) {
                return false;
            }
            for (int i = 0; i < mSize; i++) {
                // With sizes equal, every key being found with an equal value means both maps hold
                // the same mappings.
                int other = map.indexOfKey(keyAt(i));
                if (other < 0 || !equal(valueAt(i), map.valueAt(other))) {
                    return false;
                }
            }
            return true;
        }
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (map.size() != mSize) {
                return false;
            }
            for (int i = 0; i < mSize; i++) {
                // containsKey is checked as well, so a missing key is not taken for a key mapped
                // to null.
                if (!map.containsKey(keyAt(i)) || !equal(valueAt(i), map.get(keyAt(i)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Sums key hash XOR value hash for each entry, the same rule java.util.Map uses. Order
        // does not matter, so equal maps of either kind hash alike.
        for (int i = 0; i < mSize; i++) {
            Object value = valueAt(i);
            result += mHashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // Output looks like {a=1, b=2}, with entries in hash order, not insertion order.
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }

    /**
     * Null-aware equality, shared by key lookup and value comparison.
     */
    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
