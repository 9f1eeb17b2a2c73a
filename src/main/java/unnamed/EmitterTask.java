/*
 * Single-method callback given an emitter per subscriber; it may throw IOException while emitting.
 */
package unnamed;

import java.io.IOException;

/**
 * RxJava's ObservableOnSubscribe: the work an observable runs for each subscriber.
 */
public interface EmitterTask<T> {
    void subscribe(RxEmitter<T> emitter) throws IOException;
}
