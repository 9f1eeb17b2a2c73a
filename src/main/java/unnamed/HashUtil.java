/*
 * These are small static helpers. hashObject chains: starting at 17 with hashes 5 then null gives
 * 17*31+5=532, then 532*31=16492.
 */
package unnamed;

/**
 * Null-safe equality and hash accumulation (glide's Util).
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static boolean objectEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * accumulator * 31 plus the object's hash, 0 for null.
     */
    public static int hashObject(Object object, int accumulator) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }
}
