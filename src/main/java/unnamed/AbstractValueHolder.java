/*
 * Holds the current analyzer and its executor, runs one image through them and reports the outcome
 * on a ListenableFutureImpl. The fields are volatile because other threads set and clear them
 * while createFuture reads them. fetchFrom, offer, createSnapshot and releaseSnapshot are the
 * points where subclasses obtain images and give them back.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

/**
 * Base of the image analyzers (ImageAnalysisAbstractAnalyzer). An image goes to the analyzer on
 * its executor through createFuture; the analyzer closes it. The defaults take images from the
 * source and release offered ones unhandled; subclasses override one pair.
 */
public abstract class AbstractValueHolder {
    /** False once detached: images are no longer analyzed. */
    public volatile boolean active = true;
    public volatile Executor analyzerExecutor;
    public volatile Consumer<ImageProxy> analyzer;

    public ImageProxy fetchFrom(CacheSource source) {
        return source.acquire();
    }

    public void offer(ImageProxy image) {
        releaseSnapshot(image);
    }

    public ImageProxy createSnapshot(CacheSource source) {
        return source.getSnapshot();
    }

    public void releaseSnapshot(ImageProxy image) {
        image.close();
    }

    /** Runs the analyzer on the image; the future fails when detached or without an analyzer. */
    public ListenableFutureImpl<Void> createFuture(ImageProxy image) {
        ListenableFutureImpl<Void> future = new ListenableFutureImpl<>();
        // Both fields are read once into locals, so the check and the queued task use the same
        // pair even if another thread changes the fields.
        Executor executor = analyzerExecutor;
        Consumer<ImageProxy> consumer = analyzer;
        if (!active || executor == null || consumer == null) {
            future.setException(new IllegalStateException("No analyzer attached"));
            return future;
        }
        try {
            executor.execute(() -> {
                // active is checked again on the executor, because a detach can happen between the
                // submit and the run.
                if (!active) {
                    future.setException(new IllegalStateException("Analyzer detached"));
                    return;
                }
                try {
                    consumer.accept(image);
                    future.set(null);
                } catch (RuntimeException e) {
                    future.setException(e);
                }
            });
        } catch (RejectedExecutionException e) {
            // An executor that refuses the task, for example one that is shut down, fails the
            // future instead of throwing at the caller.
            future.setException(e);
        }
        return future;
    }
}
