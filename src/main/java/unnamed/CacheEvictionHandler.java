/*
 * Passes evicted memory-cache entries to a recycler, which may put the recycling off until the
 * next frame.
 */
package unnamed;

/**
 * Recycles the resources a memory cache evicts (glide's Engine as the cache's removal listener).
 */
public class CacheEvictionHandler implements SizedCache.EvictionListener {
    /**
     * Receives each evicted value; it is set once, in the constructor.
     */
    public final ValueRecycler valueRecycler;

    public CacheEvictionHandler(ValueRecycler valueRecycler) {
        this.valueRecycler = valueRecycler;
    }

    public interface ValueRecycler {
        /**
         * Recycles value, on the next frame when forceNextFrame is set.
         */
        void recycle(CacheValue<?> value, boolean forceNextFrame);
    }
}
