/*
 * Callers wrap a Callback in a helper and call execute. The helper keeps no result itself; the
 * callback's methods receive it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a Callback's doInBackground on a worker thread; onStart runs at once on the caller's
 * (main) thread, onFinish and onError are posted to the main thread.
 */
public class AsyncTaskHelper<P, R> {

    public interface Callback<P, R> {
        default void onStart() {
        }

        R doInBackground(P... params) throws Exception;

        void onFinish(R result);

        default void onError(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One cached pool serves every helper: idle threads are reused, and new ones are made as tasks
     * pile up.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * A handler on the main looper, through which results and errors reach the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Callback<P, R> callback;

    public AsyncTaskHelper(Callback<P, R> callback) {
        this.callback = callback;
    }

    @SafeVarargs
    public final void execute(P... params) {
        // Runs synchronously before the work is queued, so onStart has finished before
        // doInBackground can begin.
        callback.onStart();
        EXECUTOR.execute(() -> {
            try {
                R result = callback.doInBackground(params);
                MAIN.post(() -> callback.onFinish(result));
            } catch (Exception e) {
                // Only Exceptions reach onError. Each execute call runs the whole callback again.
                MAIN.post(() -> callback.onError(e));
            }
        });
    }
}
