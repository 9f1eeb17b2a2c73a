package unnamed;

/**
 * Supplier which supplies a value with no input.
 *
 * @param <T> The type of the value
 */
public interface ValueSupplier<T> {
    /**
     * Nothing here requires repeated calls to return the same value.
     */
    T get();
}
