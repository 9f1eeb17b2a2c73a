/*
 * Empty interface whose only content is the type parameter R.
 */
package unnamed;

public interface ResourceTypeHolder<R> {
}
