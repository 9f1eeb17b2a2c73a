package unnamed;

/**
 * The engine that starts loads and manages active and cached resources (glide's Engine), as
 * GlideContext holds it.
 */
public class u695 {
}
