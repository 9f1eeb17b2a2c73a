package unnamed;

/**
 * A change applied to a loaded resource of type T (stands in for glide's Transformation); as a
 * CacheKey it tells apart the cached results of different transformations.
 */
public interface Transformation<T> extends CacheKey {
}
