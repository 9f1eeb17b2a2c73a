/*
 * Holds a listener with start and complete callbacks for a payment SDK task.
 */
package unnamed;

/** Events of an Alipay SDK task. */
public final class TaskEvents {
    public interface Listener {
        void onStart();

        void onComplete();
    }
}
