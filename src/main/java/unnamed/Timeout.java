/*
 * Base for deadline handling. Subclasses implement onTimeout. newTimeoutException builds an
 * InterruptedIOException with the message "timeout", returned typed as IOException for callers to
 * throw.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A timeout that acts when its deadline passes (stands in for okio's AsyncTimeout): subclasses
 * say what happens then and which exception reports it.
 */
public abstract class Timeout {

    /**
     * The exception a timed-out operation throws, with cause attached when there is one.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        // With a null cause, initCause is skipped and the exception has no cause.
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Called when the deadline passes.
     */
    public abstract void onTimeout();
}
