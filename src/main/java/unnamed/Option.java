/*
 * A typed key for a load option: memory options share an updater that does nothing, disk options
 * carry one that writes the value into the digest, and identity rests on the key string alone.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A named load option with a default value (stands in for glide's Option). Options are equal by
 * key; a memory option leaves the disk cache key alone, a disk option writes its value into it.
 */
public final class Option<T> {
    /**
     * This updater ignores its input, so one instance serves every T through the unchecked cast in
     * memory.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = (keyBytes, value, messageDigest) -> {
    };

    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> cacheKeyUpdater;
    /**
     * key in CacheKey.CHARSET, filled on first use.
     */
    public byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    public static <T> Option<T> disk(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    @Override
    public boolean equals(Object o) {
        // The default value and the updater are not compared: two options with the same key are
        // equal even with different defaults, in line with hashCode.
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
