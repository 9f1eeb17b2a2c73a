/*
 * Declares the two calls a suspended computation needs: the context it runs in and resumption with
 * an untyped result.
 */
package unnamed;

/** A suspended computation, resumed with its result (kotlin.coroutines.Continuation). */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
