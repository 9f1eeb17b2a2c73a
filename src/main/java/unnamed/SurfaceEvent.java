/*
 * An immutable pair of an outcome code and the surface it concerns, handed to a SurfaceHandler.
 */
package unnamed;

import android.view.Surface;

/**
 * The outcome of a surface request: 0 used, 1 request cancelled, 2 invalid surface, 3 surface
 * already provided, 4 no surface will be provided.
 */
public class SurfaceEvent {
    public final int code;
    /**
     * Stored as given; nothing here checks it against the code.
     */
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
