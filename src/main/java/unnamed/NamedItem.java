/*
 * A single accessor for the name of any item.
 */
package unnamed;

/** Something with a name (AppUtils.appendName). */
public interface NamedItem {
    String getName();
}
