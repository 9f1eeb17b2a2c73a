/*
 * Deprecated lifecycle source whose getLifecycle returns an AndroidX LifecycleRegistry.
 */
package unnamed;

@Deprecated
public interface LifecycleHost extends LifecycleSource {
  androidx.lifecycle.LifecycleRegistry getLifecycle();
}
