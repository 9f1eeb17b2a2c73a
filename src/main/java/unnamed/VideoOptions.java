/*
 * Declares the disk-cache option that chooses which frame of a video to load, with -1 as its
 * default.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Load options of videos.
 */
public final class VideoOptions {
    /**
     * The frame to take, in microseconds; -1, the default, means the media store's thumbnail.
     */
    public static final Option<Long> VIDEO_DURATION = Option.disk("unnamed.VideoOptions.VIDEO_DURATION", -1L,
            (keyBytes, value, messageDigest) -> {
                // The option's key bytes and the frame time, as 8 big-endian bytes, both go into
                // the cache digest, so loads of different frames get different cache keys.
                messageDigest.update(keyBytes);
                messageDigest.update(ByteBuffer.allocate(8).putLong(value).array());
            });

    private VideoOptions() {
    }
}
