/*
 * Wraps an IOException in an unchecked exception so it can pass through methods that cannot
 * declare it; the wrapped exception is the cause.
 */
package unnamed;

import java.io.IOException;

/**
 * An IOException carried as an unchecked exception (jsoup's UncheckedIOException).
 */
public class UncheckedIoException extends RuntimeException {
    public UncheckedIoException(IOException cause) {
        super(cause);
    }
}
