/*
 * Adapts the androidx set to AbstractSet. size and iterator are all AbstractSet needs for reads,
 * and add is forwarded because AbstractCollection's own add throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The set of appcompat's delegate list, kept in an androidx.collection.ArraySet (which is final).
 */
public class ArraySet<E> extends AbstractSet<E> {
    public final androidx.collection.ArraySet<E> set;

    public ArraySet(int capacity) {
        set = new androidx.collection.ArraySet<>(capacity);
    }

    @Override
    public boolean add(E element) {
        return set.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
