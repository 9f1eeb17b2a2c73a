package unnamed;

import androidx.core.util.Pools;

/** A pool of reusable objects (androidx.core Pools.Pool). */
public interface ObjectPoolBase extends Pools.Pool<Object> {
}
