/*
 * A cache key that wraps any object and takes its identity and digest entirely from that object.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * The cache key of a media-store video: its Uri (glide's ObjectKey).
 */
public final class MediaStoreVideoFetcher implements CacheKey {
    public final Object object;

    public MediaStoreVideoFetcher(Object object) {
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest is the object's toString encoded in CHARSET, so equal strings give equal
        // keys.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both defer to the object, so keys for equal Uris match; a null
        // object throws.
        return o instanceof MediaStoreVideoFetcher && object.equals(((MediaStoreVideoFetcher) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
