/*
 * Holds exactly one cause, handed to RuntimeException, so getCause returns it.
 */
package unnamed;

/** Several errors reported as one (RxJava CompositeException). */
public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
