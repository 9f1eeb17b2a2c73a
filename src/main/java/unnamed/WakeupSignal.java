package unnamed;

/**
 * A monitor.
 */
public class WakeupSignal {

    /**
     * If we were signaled since the last reset
     */
    public volatile boolean signaled;

    /**
     * Reset the state
     */
    public synchronized void reset() {
        signaled = false;
    }

    /**
     * Notify a sleeping caller that we should wake up
     */
    public synchronized void signal() {
        boolean wasSignaled = signaled;
        signaled = true;
        // Notifies only when the flag goes from false to true.
        if (!wasSignaled)
            notify();
    }
}
