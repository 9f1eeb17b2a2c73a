/*
 * Makes an unfinished future, hands its completer to the resolver to keep, and returns the future;
 * the resolver finishes it later with set or setException. If the resolver throws while attaching,
 * the future fails at once with that exception and the throw never reaches the caller.
 */
package unnamed;

/** CameraX's CallbackToFutureAdapter: a future completed through the completer a resolver gets. */
public final class CompleterAdapter {
    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        Completer<T> completer = new Completer<>();
        try {
            // The resolver's return value is kept only as the completer's tag.
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    public interface Resolver {
        /** Keeps the completer for later; the result is a tag for debugging. */
        Object attachCompleter(Completer completer) throws Exception;
    }

    public static final class Completer<T> {
        public final ListenableFutureImpl<T> future = new ListenableFutureImpl<>();
        public Object tag;

        public boolean set(T value) {
            return future.set(value);
        }

        public boolean setException(Throwable t) {
            return future.setException(t);
        }
    }
}
