/*
 * Routes RxJava's onSubscribe through a chain of overloads, from the SubscriptionHandle wrapper
 * down to the widest Disposable type. Each default forwards to the next, so an implementation
 * overrides just the one it wants.
 */
package unnamed;

import io.reactivex.Observer;

/**
 * RxJava's Observer. Implementations override onSubscribe for whichever handle name they use:
 * the handle is passed down from the most specific name to Disposable, so the one overridden is
 * called once.
 */
public interface ResultObserver<T> extends Observer<T> {

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(SubscriptionHandle.of(d));
    }

    default void onSubscribe(SubscriptionHandle d) {
        onSubscribe((DisposableHandle) d);
    }

    default void onSubscribe(DisposableHandle d) {
        onSubscribe((Disposable) d);
    }

    default void onSubscribe(Disposable d) {
    }
}
