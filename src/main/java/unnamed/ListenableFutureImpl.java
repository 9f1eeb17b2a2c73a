/*
 * A future that whoever holds it completes directly.
 */
package unnamed;

/** A future completed by whoever holds it. */
public class ListenableFutureImpl<V> extends ListenableFutureBase<V> {
    /**
     * Both setters return true only for the call that completes the future; later calls return
     * false.
     */
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
