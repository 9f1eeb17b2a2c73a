/*
 * An unchecked exception that carries only a message.
 */
package unnamed;

/** Thrown when device data cannot be given in the form asked for. */
public class UnsupportedDataException extends RuntimeException {
    public UnsupportedDataException(String message) {
        super(message);
    }
}
