/*
 * Gives RxAndroid's main-thread scheduler under four interchangeable names, all of which return
 * the same result.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's main-thread scheduler under the four names the callers use.
 */
public final class MainScheduler {
    /**
     * The other three methods delegate here, so a change here changes all of them.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler getInstance() {
        return mainThread();
    }

    public static Scheduler instance() {
        return mainThread();
    }
}
