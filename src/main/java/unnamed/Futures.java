/*
 * Links futures. chain waits on an input future and passes its outcome into a completer, either
 * mapped by the converter or as a failure. It can also send cancellation back the other way.
 * CallbackListener is the bridge: it runs once the input is done, reads the result and routes it
 * to success or failure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Future helpers of CameraX. */
public final class Futures {
    /** Passes a value through unchanged. */
    public static final Converter<Object, Object> DIRECT = value -> value;

    /**
     * Completes the completer with the input's result mapped by the function (or its failure),
     * on the executor; with propagateCancel, cancelling the completer's future cancels the input.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void chain(boolean propagateCancel, ListenableFuture input, Converter function,
                             CompleterAdapter.Completer completer, Executor executor) {
        // The listener runs on the given executor once the input completes, so function.convert
        // and completer.set run there as well.
        input.addListener(new CallbackListener<Object>(input, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                completer.set(function.convert(result));
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        }), executor);
        if (propagateCancel) {
            // Runnable::run performs the check on whichever thread completes the completer's
            // future. cancel(true) allows the input to interrupt work already running.
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            }, Runnable::run);
        }
    }

    /** Reports a finished future's value or failure to the callback. */
    public static class CallbackListener<V> implements Runnable {
        public final ListenableFuture<V> future;
        public final FutureCallback<? super V> callback;

        public CallbackListener(ListenableFuture<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V value;
            try {
                // Here run is registered as a completion listener, so get does not wait.
                value = future.get();
            } catch (ExecutionException e) {
                // The wrapper is stripped so the callback sees the failure the input itself
                // raised.
                callback.onFailure(e.getCause());
                return;
            } catch (InterruptedException | RuntimeException e) {
                // A cancelled input makes get throw CancellationException, which is a
                // RuntimeException, so cancellation also arrives as onFailure.
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }
    }
}
