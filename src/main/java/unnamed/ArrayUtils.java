/*
 * A single static copy method that returns its destination array, so calls can be chained.
 */
package unnamed;

/**
 * Array copying as okio's segmented byte strings use it.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Copies source[startIndex, endIndex) into destination from destinationOffset.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        // Copies endIndex - startIndex bytes: startIndex 2 and endIndex 5 copy three bytes to
        // destination[offset..offset+2]. Indexes out of range throw IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
