/*
 * The origins of a loaded resource, from local data to the memory cache.
 */
package unnamed;

/**
 * Where a ready resource came from, as request listeners are told (glide's DataSource).
 */
public enum LoadSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
