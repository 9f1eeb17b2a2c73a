/*
 * Has a single abstract method, so a lambda can implement it.
 */
package unnamed;

/** Supplies the extended camera configuration for a camera, or null for none. */
public interface Provider {
    Object getConfig(Object cameraInfo);
}
