/*
 * Singleton, with a private constructor, whose updateDigest writes nothing, so it leaves any
 * digest it joins unchanged.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * The signature of a load that has none: it adds nothing to the cache key.
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
