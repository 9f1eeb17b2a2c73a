/*
 * Joins the items' strings, with the separator placed only between items.
 */
package unnamed;

import java.util.Collection;

/** Joins the items' strings with a separator. */
public final class ListJoiner {

    private ListJoiner() {
    }

    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            // For [1, 2, 3] and ", " this gives "1, 2, 3"; an empty collection gives an empty
            // string.
            if (!first) sb.append(separator);
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
