/*
 * Names the disk caching policies that a load can choose among.
 */
package unnamed;

/**
 * Which data a load keeps in the disk cache (glide's DiskCacheStrategy).
 */
public enum CacheStrategy {
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC
}
