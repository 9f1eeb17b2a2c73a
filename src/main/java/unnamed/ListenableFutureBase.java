/*
 * Adapts CompletableFuture to the listener interface by scheduling each listener to run when the
 * future completes.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A ListenableFuture on top of CompletableFuture: listeners run through their executor once done. */
public abstract class ListenableFutureBase<V> extends CompletableFuture<V> implements ListenableFuture<V> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Runs on success, failure or cancellation alike; both the value and the failure are
        // ignored.
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
