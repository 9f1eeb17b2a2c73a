/*
 * Helpers for reading and closing streams: a charset chosen from a byte order mark at the start of
 * the data, and a close that swallows checked failures.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * I/O helpers of the okhttp fragments.
 */
public final class IoUtils {
    /**
     * Each option's position in this list is its case number in bomAwareCharset, so reordering the
     * list changes which charset a match returns.
     */
    private static final Options UNICODE_BOMS = Options.of(
            new ByteString(new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf}),
            new ByteString(new byte[]{(byte) 0xfe, (byte) 0xff}),
            new ByteString(new byte[]{(byte) 0xff, (byte) 0xfe}),
            new ByteString(new byte[]{0, 0, (byte) 0xfe, (byte) 0xff}),
            new ByteString(new byte[]{(byte) 0xff, (byte) 0xfe, 0, 0}));

    private IoUtils() {
    }

    /**
     * Consumes a byte order mark at the start of source and returns the charset it names, or
     * charset when there is none.
     */
    public static Charset bomAwareCharset(BufferedSource source, Charset charset) {
        // Any result other than 0 to 4, including no match, falls to default and returns the
        // caller's charset unchanged.
        switch (source.select(UNICODE_BOMS)) {
            case 0:
                return StandardCharsets.UTF_8;
            case 1:
                return StandardCharsets.UTF_16BE;
            case 2:
                return StandardCharsets.UTF_16LE;
            case 3:
                // StandardCharsets has no UTF-32 constants, so the two UTF-32 variants are looked
                // up by name.
                return Charset.forName("UTF-32BE");
            case 4:
                return Charset.forName("UTF-32LE");
            default:
                return charset;
        }
    }

    /**
     * Closes closeable, ignoring checked exceptions; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
