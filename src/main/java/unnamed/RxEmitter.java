/*
 * finish is another name for onComplete and ends the stream.
 */
package unnamed;

/**
 * The emitter a task gets: RxJava's Emitter (onNext, onError, onComplete); finish() completes.
 */
public interface RxEmitter<T> extends io.reactivex.Emitter<T> {
    default void finish() {
        onComplete();
    }
}
