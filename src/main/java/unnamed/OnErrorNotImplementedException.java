/*
 * An unchecked wrapper that carries the unhandled error as its cause.
 */
package unnamed;

/** An error no onError handler was given for (as RxJava names it). */
public class OnErrorNotImplementedException extends RuntimeException {
    public OnErrorNotImplementedException(Throwable cause) {
        super(cause);
    }
}
