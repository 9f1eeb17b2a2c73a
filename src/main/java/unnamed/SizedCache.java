package unnamed;

/**
 * A memory cache of resources (stands in for glide's MemoryCache).
 */
public interface SizedCache {
    /**
     * Told when a resource leaves the cache.
     */
    interface EvictionListener {
    }
}
