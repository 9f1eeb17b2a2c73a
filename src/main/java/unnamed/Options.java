/*
 * Holds the candidate byte strings in the order they are given.
 */
package unnamed;

/**
 * The byte strings a BufferedSource.select call chooses among, in order (stands in for okio's
 * Options).
 */
public final class Options {
    public final ByteString[] byteStrings;

    public Options(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static Options of(ByteString... byteStrings) {
        // of copies the varargs array, so later changes to the caller's array do not reach the
        // options; the constructor keeps the array as given.
        return new Options(byteStrings.clone());
    }
}
