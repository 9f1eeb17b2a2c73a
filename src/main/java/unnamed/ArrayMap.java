/*
 * Adds only constructors; the copy constructor hands the source map to SimpleArrayMap to fill the
 * new map.
 */
package unnamed;

/**
 * androidx.collection.ArrayMap as the fragments use it: a SimpleArrayMap (public internals) that can
 * be copied from another map.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
