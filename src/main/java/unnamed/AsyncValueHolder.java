package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/** A value holder which keeps at most one pending image while the current one is handled. */
public final class AsyncValueHolder extends AbstractValueHolder {

    public final Executor executor;

    /** The synchronization guard for the fields below. */
    public final Object lock = new Object();

    /** The wrapper around the image currently being handled. */
    public WeakOwnerFuture holder;

    /**
     * The next value, or {@code null} if there is no next value. Overwritten
     * when a more up-to-date value arrives.
     */
    public ImageProxy pending;

    /**
     * Create a new instance.
     */
    public AsyncValueHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public ImageProxy fetchFrom(CacheSource source) {
        return source.acquire();
    }

    @Override
    public void offer(ImageProxy image) {
        // All reads and writes of holder and pending happen under lock, so concurrent offers agree
        // on which image is current and which is pending.
        synchronized (lock) {
            // Once inactive, every incoming image is closed at once, so no rejected image stays
            // open.
            if (!active) {
                image.close();
                return;
            }
            // Only an image arriving while nothing is held gets wrapped and handed to a future;
            // later arrivals compete for the single pending slot.
            if (holder == null) {
                WeakOwnerFuture newHolder = new WeakOwnerFuture(image, this);
                holder = newHolder;
                ListenableFuture<Void> future = createFuture(newHolder);

                // Close the wrapped image if the future fails.
                FutureCallback<Void> callback =
                        new FutureCallback<Void>() {
                            @Override
                            public void onSuccess(Void v) {}

                            @Override
                            public void onFailure(Throwable t) {
                                newHolder.close();
                            }
                        };
                // With the direct executor, the failure callback runs on whichever thread
                // completes the future.
                Executor listenerExecutor = Utils.directExecutor();
                Futures.CallbackListener listener = new Futures.CallbackListener<>(future, callback);
                ((ListenableFutureBase) future).addListener(listener, listenerExecutor);
            } else {
                // Only a strictly newer timestamp wins, so an image with an equal timestamp is
                // closed. The older pending image is closed before being replaced, so at most one
                // pending image is ever open.
                boolean isNewer =
                        image.getImageInfo().getTimestamp()
                                > holder.getImageInfo().getTimestamp();
                if (isNewer) {
                    if (pending != null) {
                        pending.close();
                    }
                    pending = image;
                } else {
                    // If image is not newer just discard it.
                    image.close();
                }
            }
        }
    }

    public static class WeakOwnerFuture extends ImageProxyWrapper {
        public final WeakReference<AsyncValueHolder> owner;

        /**
         * The owner is held weakly, so the wrapper alone does not keep the holder reachable.
         */
        public WeakOwnerFuture(ImageProxy image, AsyncValueHolder owner) {
            super(image);
            this.owner = new WeakReference<>(owner);
            addCallback(new OwnerCallback(this));
        }
    }
}
