package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * RxJava's Observable; ͷ, Ͳ and ͳ are subscribeOn, observeOn and subscribe under obfuscated names.
 */
public abstract class Observable<T> extends io.reactivex.Observable<T> {

    public Observable<T> ͷ(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public Observable<T> Ͳ(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public void ͳ(Observer<? super T> observer) {
        subscribe(observer);
    }

    static <T> Observable<T> from(final ObservableSource<T> source) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
