/*
 * Keys feed their identifying bytes into a digest; CHARSET is the UTF-8 encoding for any text they
 * write.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Identifies a cached image or the options that made it (stands in for glide's Key): equal keys
 * write the same bytes into the disk cache key's digest.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
