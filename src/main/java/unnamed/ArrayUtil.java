/*
 * Turns stored quick-start type lists into QuickStartItem lists, keeping order and duplicates, and
 * supplies the default list string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Quick-start item lists, stored as comma-separated types ("1,5,16"). */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /** The items of the stored parts; blank or unknown parts are skipped. */
    public static List<QuickStartItem> parseItems(String[] parts) {
        List<QuickStartItem> items = new ArrayList<>();
        for (String part : parts) {
            try {
                // Each part is trimmed first, so "1, 5" gives 1 and 5. "0" and "32" fall outside
                // 1..31 and are dropped, and "" fails to parse and is skipped.
                int type = Integer.parseInt(part.trim());
                if (type >= 1 && type <= 31) items.add(new QuickStartItem(type));
            } catch (NumberFormatException ignored) {
            }
        }
        return items;
    }

    public static List<QuickStartItem> toQuickStartItems(String[] parts) {
        return parseItems(parts);
    }

    public static String defaultQuickStartItems() {
        return "1,2,5,15,16,17,21,22,23";
    }
}
