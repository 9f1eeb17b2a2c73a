/*
 * Carries an image-close event back to its owner through the weak reference in the wrapper,
 * without keeping the owner alive.
 */
package unnamed;

/**
 * When the handled image closes, its holder forgets it and, on its executor, offers the pending
 * image next.
 */
public class OwnerCallback implements ImageProxyWrapper.OnImageCloseListener {
    public final AsyncValueHolder.WeakOwnerFuture wrapper;

    public OwnerCallback(AsyncValueHolder.WeakOwnerFuture wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onImageClose(ImageProxy image) {
        AsyncValueHolder owner = wrapper.owner.get();
        // If the owner has been collected, nothing waits for the next image, so the event is
        // dropped.
        if (owner != null) {
            owner.executor.execute(() -> {
                synchronized (owner.lock) {
                    owner.holder = null;
                    if (owner.pending != null) {
                        ImageProxy next = owner.pending;
                        // pending is cleared before offer so the image is handed over only once.
                        owner.pending = null;
                        owner.offer(next);
                    }
                }
            });
        }
    }
}
