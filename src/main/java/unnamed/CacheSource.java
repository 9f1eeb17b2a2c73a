package unnamed;

/** The image reader an analyzer pulls from. */
public interface CacheSource {
    /** The latest image, older queued ones dropped; null when none. */
    ImageProxy acquire();

    /** The next image in order; null when none. */
    ImageProxy getSnapshot();
}
