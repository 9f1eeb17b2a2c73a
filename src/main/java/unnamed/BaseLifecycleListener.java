/*
 * Deprecated LifecycleListener base that supplies a no-op onDestroy.
 */
package unnamed;

@Deprecated
public abstract class BaseLifecycleListener<Z> implements LifecycleListener<Z> {

    @Override
    public void onDestroy() {

    }
}
