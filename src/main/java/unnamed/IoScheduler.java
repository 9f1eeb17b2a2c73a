/*
 * Exposes RxJava's io scheduler once, under two names that hold the same object.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io() scheduler.
 */
public final class IoScheduler {
    public static final Scheduler INSTANCE = Schedulers.io();
    public static final Scheduler IO = INSTANCE;
}
