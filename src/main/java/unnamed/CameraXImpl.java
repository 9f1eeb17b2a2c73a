/*
 * shutdownFuture begins as a ListenableFutureImpl on which done() has already called set(null), so
 * it holds a finished result before any shutdown has run.
 */
package unnamed;

/** The CameraX instance: LOCK guards its start and shutdown; shutdownFuture is the last shutdown. */
public class CameraXImpl {
    public static final Object LOCK = new Object();
    public static ListenableFuture<Void> shutdownFuture = done();

    private static ListenableFuture<Void> done() {
        ListenableFutureImpl<Void> future = new ListenableFutureImpl<>();
        future.set(null);
        return future;
    }
}
