package unnamed;

/**
 * A cached resource holding a T (stands in for glide's Resource).
 */
public interface CacheValue<T> {
    /**
     * The bytes the resource takes in memory.
     */
    int size();
}
