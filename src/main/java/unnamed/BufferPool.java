package unnamed;

/**
 * A pool of reusable arrays (stands in for glide's ArrayPool).
 */
public interface BufferPool {
    /**
     * An array of arrayClass with at least size elements, reused when the pool has one.
     */
    <T> T take(int size, Class<T> arrayClass);

    /**
     * Returns array to the pool.
     */
    <T> void put(T array);
}
