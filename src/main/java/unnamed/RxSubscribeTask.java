/*
 * Redeclares subscribe without a throws clause.
 */
package unnamed;

/**
 * An EmitterTask that throws no checked exception.
 */
public interface RxSubscribeTask<T> extends EmitterTask<T> {
    @Override
    void subscribe(RxEmitter<T> emitter);
}
