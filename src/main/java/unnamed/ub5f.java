package unnamed;

import io.reactivex.Scheduler;

/**
 * The io scheduler under its obfuscated name.
 */
public final class ub5f {
    public static final Scheduler ͱ = IoScheduler.INSTANCE;
}
