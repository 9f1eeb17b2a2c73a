/*
 * Adapts an RxJava Disposable to this interface.
 */
package unnamed;

/**
 * Disposable under another name; of() wraps RxJava's handle so it is all four names at once.
 */
public interface SubscriptionHandle extends DisposableHandle {

    static SubscriptionHandle of(final io.reactivex.disposables.Disposable d) {
        // A handle that already implements the interface is returned as is, so it is never wrapped
        // twice.
        if (d instanceof SubscriptionHandle) return (SubscriptionHandle) d;
        // Both calls pass straight to the wrapped handle; the wrapper keeps no state.
        return new SubscriptionHandle() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
