/*
 * Future that can also register a Runnable listener to run on an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    public void addListener(Runnable listener, Executor executor);
}
