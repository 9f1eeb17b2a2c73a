package unnamed;

/**
 * A load of a resource into a target (glide's Request).
 */
public interface Request {
    /**
     * Stops the load and releases what it holds.
     */
    void clear();
}
