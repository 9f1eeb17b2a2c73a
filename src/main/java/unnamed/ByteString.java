/*
 * An immutable byte sequence with hex, Base64 and digest encodings, ASCII lowercasing and range
 * comparison. equals and the ByteString rangeEquals overload both run the other object's
 * byte-array overload, so a subclass that keeps its bytes elsewhere still compares correctly. The
 * hash code is computed from the content only when first needed and then cached.
 */
package unnamed;

import android.util.Base64;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable sequence of bytes (stands in for okio's ByteString). Not final: SegmentedByteString
 * holds its bytes in slices and overrides every reading method.
 */
public class ByteString implements Serializable {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;
    /**
     * Cached hash; 0 means not yet computed.
     */
    public transient int hashCode;

    public ByteString(byte[] data) {
        // The array is kept as given, not copied, so a caller must not change it afterwards;
        // toByteArray hands out a copy for the same reason.
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // Masking after the signed shift keeps negative bytes in range: -1 becomes the two
            // digits f and f.
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    public String base64() {
        // NO_WRAP leaves out line breaks, so long data encodes to a single line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public ByteString hash(String algorithm) {
        try {
            return new ByteString(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name is treated as a programming error, not as a recoverable
            // failure.
            throw new AssertionError(e);
        }
    }

    /**
     * This string with A-Z mapped to a-z; this instance itself when there is nothing to change.
     */
    public ByteString toAsciiLowercase() {
        for (int i = 0; i < data.length; i++) {
            byte c = data[i];
            if (c < 'A' || c > 'Z') {
                continue;
            }
            // The array is copied only once the first uppercase letter is found; the bytes before
            // it need no change.
            byte[] lowercase = data.clone();
            // Subtracting 'A' - 'a' adds 32: 'Q' (81) becomes 'q' (113).
            lowercase[i++] = (byte) (c - ('A' - 'a'));
            for (; i < lowercase.length; i++) {
                c = lowercase[i];
                if (c >= 'A' && c <= 'Z') {
                    lowercase[i] = (byte) (c - ('A' - 'a'));
                }
            }
            return new ByteString(lowercase);
        }
        return this;
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    /**
     * False when either range lies outside its array.
     */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // The check is written as offset > length - byteCount so it cannot overflow the way offset
        // + byteCount could.
        if (offset < 0 || offset > data.length - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends bytes [offset, offset + byteCount) to buffer.
     */
    public void write(Buffer buffer, int offset, int byteCount) {
        buffer.write(data, offset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof ByteString && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A content hash that is itself 0 is recomputed on every call, since 0 marks the cache as
        // empty.
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return data.length == 0 ? "[size=0]" : "[size=" + data.length + " hex=" + hex() + "]";
    }
}
