package unnamed;

/** Metadata of a camera image. */
public interface ImageInfo {
    /** The sensor timestamp, in nanoseconds. */
    long getTimestamp();
}
