/*
 * Looks up a Provider by key in a shared HashMap, reading under a static lock. It returns
 * Providers.DEFAULT when the key is missing or maps to null. Writers must synchronize on the same
 * lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LookupRegistry {
    public static final Object lock = new Object();
    public static final Map<Object, Provider> registry = new HashMap<>();

    public static Provider lookup(Object key) {
        Provider factory;
        synchronized (lock) {
            factory = registry.get(key);
        }
        return factory != null ? factory : Providers.DEFAULT;
    }
}
