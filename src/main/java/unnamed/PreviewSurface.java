/*
 * Accepts a surface once. The lock makes the check and the set one step when several threads
 * provide a surface at the same time.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A preview's request for a surface (CameraX SurfaceRequest). */
public class PreviewSurface {
    public Surface surface;

    /**
     * Provides the surface: the first one provided is kept and reported used (0), later ones are
     * reported as already provided (3). The outcome goes to the handler on the executor.
     */
    public void provideSurface(Surface surface, Executor executor, SurfaceHandler handler) {
        int code;
        synchronized (this) {
            // The decision is made under the lock, but the event is built and dispatched outside
            // it, so the handler never runs while the lock is held.
            code = this.surface == null ? 0 : 3;
            if (code == 0) {
                this.surface = surface;
            }
        }
        // The event carries the surface that was passed in, even when it was rejected with code 3.
        SurfaceEvent event = new SurfaceEvent(code, surface);
        executor.execute(() -> handler.handle(event));
    }
}
