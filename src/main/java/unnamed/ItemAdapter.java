/*
 * Only nests an empty factory interface, typed by item, inside a view-holder class.
 */
package unnamed;

/** A list adapter whose view holders come from a factory per item type. */
public class ItemAdapter {
    public static class ViewHolder {
        /** Makes the view holders for items of type T. */
        public interface Factory<T> {
        }
    }
}
