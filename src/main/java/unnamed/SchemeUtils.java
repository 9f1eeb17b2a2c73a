/*
 * Appends a prefix and a StringTable entry to the caller's builder, then hands the resulting uri
 * to IntentHelper to open.
 */
package unnamed;

import android.content.Context;

/** Scheme launches whose uri is the prefix plus a StringTable entry. */
public final class SchemeUtils {

    private SchemeUtils() {
    }

    public static boolean openWithPrefix(StringBuilder sb, String prefix, long key, IntentHelper helper, Context context) {
        // The builder is not cleared first, so it must arrive empty or the uri keeps its earlier
        // text.
        sb.append(prefix).append(StringTable.get(key));
        return helper.open(context, sb.toString());
    }
}
