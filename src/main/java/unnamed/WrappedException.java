/*
 * Keeps the given cause under a fixed message; as an IllegalStateException it is unchecked.
 */
package unnamed;

/** An error that could not be delivered to any consumer (RxJava UndeliverableException). */
public class WrappedException extends IllegalStateException {
    public WrappedException(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
