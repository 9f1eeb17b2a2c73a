/*
 * Holds option values keyed by Option and serves as a cache key. Equality and hash come solely
 * from the stored map. updateDigest feeds each key's encoded name, together with its value, into a
 * MessageDigest through that option's own updater, in the map's index order.
 */
package unnamed;

import java.security.MessageDigest;

public final class OptionMap implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new ArrayMapWithViews<>();

    public <T> T get(Option<T> key) {
        // indexOfKey separates an absent key, which yields the option's default, from a key stored
        // with null, which yields null.
        return values.indexOfKey(key) >= 0 ? (T) values.getOrDefault(key, null) : key.defaultValue;
    }

    public void putAll(OptionMap other) {
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionMap) {
            OptionMap other = (OptionMap) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("Options{values=")
                .append(values)
                .append('}')
                .toString();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.mSize; i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater callback = key.cacheKeyUpdater;
            // The key name is encoded with CacheKey.CHARSET once and cached on the Option, so
            // later digests reuse those bytes.
            if (key.keyBytes == null)
                key.keyBytes = key.key.getBytes(CacheKey.CHARSET);
            callback.update(key.keyBytes, value, messageDigest);
        }
    }
}
