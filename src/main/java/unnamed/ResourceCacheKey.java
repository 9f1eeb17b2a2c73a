/*
 * Identifies a decoded, transformed resource in the disk cache. Two keys match only when source,
 * signature, size, transformation, resource class and options all match. equals and hashCode serve
 * in-memory lookups. updateDigest feeds the same parts into a message digest, borrowing an 8-byte
 * scratch array from the pool for the size.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * The disk cache key of a decoded and transformed resource (stands in for glide's
 * ResourceCacheKey): source, signature, size, transformation, resource class and options.
 */
public final class ResourceCacheKey implements CacheKey {
    /**
     * Lends the scratch array for the digest; the key takes it and gives it back within one
     * updateDigest call.
     */
    public final BufferPool arrayPool;
    public final CacheKey sourceKey;
    public final CacheKey signature;
    public final int width;
    public final int height;
    public final Transformation<?> transformation;
    public final Class<?> decodedResourceClass;
    public final OptionMap options;

    public ResourceCacheKey(BufferPool arrayPool, CacheKey sourceKey, CacheKey signature, int width, int height,
                            Transformation<?> transformation, Class<?> decodedResourceClass, OptionMap options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Compares the cheap ints first. transformation may be null, so it goes through
            // HashUtil; the other fields must be non-null.
            return height == other.height && width == other.width
                    && HashUtil.objectEquals(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey) && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // transformation is mixed in through HashUtil, matching how equals treats it as possibly
        // null.
        result = HashUtil.hashObject(transformation, result);
        result = 31 * result + decodedResourceClass.hashCode();
        return 31 * result + options.hashCode();
    }

    /**
     * Writes the size through an 8-byte array from the pool, then the keys, transformation,
     * options and resource class name.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Only bytes 0 to 7 are written and digested, so a longer pooled array would not change
        // the key.
        byte[] dimensions = arrayPool.take(8, byte[].class);
        // Width then height, big-endian: 100 by 50 gives 00 00 00 64 00 00 00 32.
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height);
        // The order of parts is part of the key: reordering these calls changes every digest, so
        // stored entries would no longer be found.
        signature.updateDigest(messageDigest);
        sourceKey.updateDigest(messageDigest);
        messageDigest.update(dimensions, 0, 8);
        // A null transformation adds nothing to the digest.
        if (transformation != null) {
            transformation.updateDigest(messageDigest);
        }
        options.updateDigest(messageDigest);
        // The class name is digested rather than the Class object, so the bytes stay the same from
        // run to run.
        messageDigest.update(decodedResourceClass.getName().getBytes(CHARSET));
        arrayPool.put(dimensions);
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + ", width=" + width
                + ", height=" + height + ", decodedResourceClass=" + decodedResourceClass
                + ", transformation='" + transformation + '\'' + ", options=" + options + '}';
    }
}
