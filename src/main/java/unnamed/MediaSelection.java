/*
 * A holder type that only nests the selection callback interface.
 */
package unnamed;

/** The picker's selection, with the callback type of its listeners. */
public class MediaSelection {
    public interface SelectionCallback {
    }
}
