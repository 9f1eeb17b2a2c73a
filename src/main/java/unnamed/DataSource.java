/*
 * Five origins of loaded data: local storage, the network, two disk caches and memory.
 */
package unnamed;

/**
 * Where loaded data came from (glide's DataSource).
 */
public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
