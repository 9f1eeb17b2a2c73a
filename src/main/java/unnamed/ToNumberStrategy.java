package unnamed;

/**
 * Creates a {@link Number} from a value.
 */
public interface ToNumberStrategy {
    /**
     * Converts the held value; the concrete Number subtype is left to implementations.
     */
    public Number toNumber(ValueHolder value);
}
