/*
 * Empty marker interface that carries only a resource type parameter R.
 */
package unnamed;

public interface ResourceMarker<R> {
}
