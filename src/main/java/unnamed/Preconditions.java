/*
 * Static guards that throw IllegalArgumentException with a fixed message when an argument is null
 * or a condition is false.
 */
package unnamed;

/**
 * Argument checks of the jsoup fragments (jsoup's Validate).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Only null is rejected; empty strings or empty collections pass.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    public static void checkArgument(boolean val) {
        if (!val) {
            throw new IllegalArgumentException("Must be true");
        }
    }
}
