/*
 * Recognises one known platform failure from closing sockets, so callers can tell it apart from
 * real errors.
 */
package unnamed;

/**
 * Socket failures that are known platform faults rather than program errors.
 */
public final class SocketErrors {
    private SocketErrors() {
    }

    /**
     * True for the AssertionError some Android versions throw from Socket.close when getsockname
     * fails.
     */
    public static boolean isIgnorableAssertion(AssertionError e) {
        // Both a cause and the getsockname text are required; an AssertionError without a cause
        // never matches.
        return e.getCause() != null && e.getMessage() != null
                && e.getMessage().contains("getsockname failed");
    }
}
