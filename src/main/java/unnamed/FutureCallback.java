/*
 * CallbackListener calls one of these two methods each time it runs.
 */
package unnamed;

/** The outcome of a future: its value, or why it failed. */
public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
