/*
 * Returns a new NullPointerException with the given message; it does not throw it.
 */
package unnamed;

/** Builds the error RxJava reports in place of a null throwable. */
public final class ThrowableFactory {
    public static NullPointerException create(String message) {
        return new NullPointerException(message);
    }
}
