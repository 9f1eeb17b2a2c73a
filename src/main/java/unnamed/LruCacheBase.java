/*
 * Base for caches bounded by total size, with a weight for each value and a hook that runs on
 * removal.
 */
package unnamed;

/**
 * Base of caches bounded by the total size of their values (stands in for glide's LruCache):
 * subclasses say what a value weighs and what happens to one that is removed.
 */
public abstract class LruCacheBase {
    public final long maxSize;

    public LruCacheBase(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * The weight of val against maxSize; each value counts 1 unless a subclass says otherwise.
     */
    public int sizeOf(Object val) {
        // With the default weight of 1, maxSize limits the number of entries.
        return 1;
    }

    /**
     * Called when val leaves the cache.
     */
    public void entryRemoved(Object key, Object val) {
    }
}
