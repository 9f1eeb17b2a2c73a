/*
 * Single-method test deciding whether an arbitrary object matches, true meaning a match.
 */
package unnamed;

public interface ObjectPredicate {
    boolean test(Object value);
}
