/*
 * Implemented by nodes; the argument is the node that resolved.
 */
package unnamed;

/** Something told when a node it depends on has been resolved. */
public interface DependencyUpdate {
    void update(DependencyUpdate dependency);
}
