/*
 * Adapts RxJava's ObservableEmitter to the program's own emitter type by passing each signal
 * straight through; the outer class only holds this nested adapter.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * Emitters handed to tasks by RxObservable.
 */
public final class CreateEmitters {

    /**
     * Passes the task's signals to RxJava's emitter, which drops them once disposed.
     */
    public static class BasicEmitter<T> implements RxEmitter<T> {
        public final ObservableEmitter<T> emitter;

        public BasicEmitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        /**
         * Another name for onComplete, for callers that use it.
         */
        public void complete() {
            onComplete();
        }
    }
}
