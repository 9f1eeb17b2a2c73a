/*
 * Gives the array map live java.util.Map views. One entry set walks the arrays by index, and
 * keySet and values come from an AbstractMap built on that set. All three therefore read the
 * current contents, and removals through any of them go through removeAt.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * An ArrayMap that is also a java.util.Map, as glide's options keep their values and
 * transformations: the Map views read, set and remove through the array indexes.
 */
public final class ArrayMapWithViews<K, V> extends ArrayMap<K, V> implements Map<K, V> {
    /**
     * Reads mSize on every call, so the size follows puts and removals made after the set was
     * handed out.
     */
    private final Set<Entry<K, V>> entries = new AbstractSet<Entry<K, V>>() {
        @Override
        public int size() {
            return mSize;
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new Iterator<Entry<K, V>>() {
                int index;
                boolean removable;

                @Override
                public boolean hasNext() {
                    return index < mSize;
                }

                @Override
                public Entry<K, V> next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    removable = true;
                    final int i = index++;
                    // Each entry holds the key and value found at index i. setValue updates the
                    // entry and also writes the new value to slot i of the map through setValueAt.
                    return new AbstractMap.SimpleEntry<K, V>(keyAt(i), valueAt(i)) {
                        @Override
                        public V setValue(V value) {
                            super.setValue(value);
                            return setValueAt(i, value);
                        }
                    };
                }

                @Override
                public void remove() {
                    // A second remove without a next in between throws, as the Iterator contract
                    // requires.
                    if (!removable) {
                        throw new IllegalStateException();
                    }
                    // removeAt shifts later entries down one slot, so the index steps back to keep
                    // the next call on the entry that moved into the freed slot. For example, with
                    // a, b, c, removing a after the first next leaves index 0, and next then
                    // returns b.
                    removeAt(--index);
                    removable = false;
                }
            };
        }
    };

    /**
     * AbstractMap builds keySet and values on entrySet, so both read and remove through the
     * entries set above.
     */
    private final AbstractMap<K, V> view = new AbstractMap<K, V>() {
        @Override
        public Set<Entry<K, V>> entrySet() {
            return entries;
        }
    };

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Each entry of the source goes through one put call on this map.
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries;
    }

    @Override
    public Set<K> keySet() {
        return view.keySet();
    }

    @Override
    public Collection<V> values() {
        return view.values();
    }
}
