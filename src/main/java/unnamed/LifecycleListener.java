/*
 * A listener whose only callback is the destruction of its owner.
 */
package unnamed;

/**
 * Told of the lifecycle of the fragment or activity a target belongs to (glide's
 * LifecycleListener).
 */
public interface LifecycleListener<Z> {
    void onDestroy();
}
