package unnamed;

/**
 * Where a loaded resource of type R goes (glide's Target).
 */
public interface LoadTarget<R> {
}
