/*
 * Callback that receives one SurfaceEvent per request outcome.
 */
package unnamed;

/** Receives the outcome of a surface request. */
public interface SurfaceHandler {
    void handle(SurfaceEvent event);
}
