/*
 * A byte string whose content is spread across several byte arrays instead of one. For N segments,
 * directory entries 0..N-1 are cumulative end offsets in the logical string, and entries N..2N-1
 * are each segment's start index within its array. For example, using A[2..6) and B[0..5) gives
 * directory {4, 9, 2, 0} and size 9. Hashing, equality, single-byte reads, range comparison and
 * writing into a Buffer walk the segments directly. Text conversions first flatten the bytes into
 * a plain ByteString.
 */
package unnamed;

import java.security.MessageDigest;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The base is given the empty string's data, so the content lives only in segments and
        // directory.
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    /**
     * Java serialization calls writeReplace, so a flat ByteString is written in place of this
     * object, whose own fields are transient.
     */
    private final Object writeReplace() {
        return this.toByteString();
    }

    @Override
    public boolean equals(Object other) {
        // Any ByteString with the same size and bytes is equal, however either side is segmented.
        if (other != this) {
            if (!(other instanceof ByteString)) {
                return false;
            }

            ByteString otherBytes = (ByteString) other;
            if (otherBytes.size() != this.size() || !this.rangeEquals(0, otherBytes, 0, this.size())) {
                return false;
            }

        }

        return true;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // string whose hash really is 0 is therefore recomputed on every call.
        int value = this.hashCode;
        if (value != 0) {
            return value;
        } else {
            value = 1;
            int previousEndIndex = 0;
            int segmentIndex = 0;

            for (int segmentCount = this.segments.length; segmentIndex < segmentCount; ++segmentIndex) {
                int segmentPos = this.directory[segmentCount + segmentIndex];
                final int endIndex = this.directory[segmentIndex];
                byte[] segment = this.segments[segmentIndex];
                // A segment's length is its cumulative end minus the previous one. In the example
                // above, the second segment runs from 0 to limit 0+9−4 = 5.
                int limit = segmentPos + endIndex - previousEndIndex;

                for (int i = segmentPos; i < limit; ++i) {
                    value = value * 31 + segment[i];
                }

                previousEndIndex = endIndex;
            }

            this.hashCode = value;
            return value;
        }
    }

    @Override
    public String toString() {
        return this.toByteString().toString();
    }

    @Override
    public String base64() {
        return this.toByteString().base64();
    }

    @Override
    public ByteString hash(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int segmentIndex = 0;
            int previousEndIndex = 0;

            for (int segmentCount = this.segments.length; segmentIndex < segmentCount; ++segmentIndex) {
                int segmentPos = this.directory[segmentCount + segmentIndex];
                int endIndex = this.directory[segmentIndex];
                // Each slice is fed in order, so the digest equals one taken over the flattened
                // bytes.
                messageDigest.update(this.segments[segmentIndex], segmentPos, endIndex - previousEndIndex);
                previousEndIndex = endIndex;
            }

            byte[] bytes = messageDigest.digest();
            return new ByteString(bytes);
        } catch (Throwable thrown) {
            // The helper lets any failure, including an unknown algorithm name, propagate
            // unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public int size() {
        // The last cumulative end is the total length, so an empty segments array would throw
        // here.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public byte[] toByteArray() {
        return this.copyBytes();
    }

    @Override
    public byte getByte(int pos) {
        // After the bounds check, pos minus the previous segment's cumulative end gives the offset
        // inside the segment, and adding the start index picks the array slot. In the example, pos
        // 6 falls in segment 1 at offset 2, so the byte is B[2].
        PendingIntentFlags.checkOffsetAndCount((long) this.directory[this.segments.length - 1], (long) pos, 1L);
        int segment = DensityUtils.segment(this, pos);
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // The method returns false when offset is negative or the range runs past this string's
        // end. The loop then compares one segment slice at a time.
        if (offset >= 0 && offset <= this.size() - byteCount) {
            int endIndex = offset + byteCount;
            int segment = DensityUtils.segment(this, offset);

            while (offset < endIndex) {
                final int segmentOffset;
                if (segment == 0) {
                    segmentOffset = 0;
                } else {
                    segmentOffset = this.directory[segment - 1];
                }

                int segmentSize = this.directory[segment] - segmentOffset;
                int segmentPos = this.directory[this.segments.length + segment];
                // count stops at whichever comes first, the range end or this segment's end. Both
                // offsets then advance by count into the next segment.
                int count = Math.min(endIndex, segmentSize + segmentOffset) - offset;
                // The comparison is delegated to the other string's byte-array form with this
                // segment's slice, so the other string may itself be segmented.
                if (!other.rangeEquals(otherOffset, this.segments[segment], offset - segmentOffset + segmentPos, count)) {
                    return false;
                }

                otherOffset += count;
                offset += count;
                ++segment;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Unlike the ByteString overload, this one also checks that the range fits in the other
        // array.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= (other).length - byteCount) {
            int endIndex = offset + byteCount;
            int segment = DensityUtils.segment(this, offset);

            while (offset < endIndex) {
                final int start;
                if (segment == 0) {
                    start = 0;
                } else {
                    start = this.directory[segment - 1];
                }

                int length = this.directory[segment] - start;
                int begin = this.directory[this.segments.length + segment];
                int count = Math.min(endIndex, length + start) - offset;
                if (!PendingIntentFlags.arrayRangeEquals(this.segments[segment], offset - start + begin, other, otherOffset, count)) {
                    return false;
                }

                otherOffset += count;
                offset += count;
                ++segment;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public ByteString toAsciiLowercase() {
        return this.toByteString().toAsciiLowercase();
    }

    /**
     * Appends the range to the buffer segment by segment. Each slice is wrapped in a new Segment
     * built on this segment's own array and linked into the buffer's circular list. Callers must
     * keep offset+byteCount within size, because no bounds check is made here.
     */
    @Override
    public void write(Buffer buffer, int offset, int byteCount) {
        int endIndex = offset + byteCount;
        int firstSegment = DensityUtils.segment(this, offset);

        for (int segmentIndex = firstSegment; offset < endIndex; ++segmentIndex) {
            final int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.directory[segmentIndex - 1];
            }

            int segmentSize = this.directory[segmentIndex] - segmentOffset;
            int segmentPos = this.directory[this.segments.length + segmentIndex];
            int count = Math.min(endIndex, segmentSize + segmentOffset) - offset;
            int pos = offset - segmentOffset + segmentPos;
            byte[] data = this.segments[segmentIndex];
            Segment segment = new Segment(data, pos, pos + count, true, false);
            Segment head = buffer.head;
            // For an empty buffer, the new segment links to itself and becomes the head. Otherwise
            // it is pushed after the tail, which is head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = head.prev;
                tail.push(segment);
            }

            offset += count;
        }

        // The buffer size is raised once, by the full count, after every slice has been linked.
        buffer.size += (long) byteCount;
    }

    /**
     * Flattens the content into one new array of size() bytes, copying each segment's used slice
     * in order.
     */
    public byte[] copyBytes() {
        byte[] bytes = new byte[this.size()];
        int outIndex = 0;
        int previousEndIndex = 0;
        int segmentCount = this.segments.length;
        int i;
        int endIndex;
        for (i = 0; i < segmentCount; previousEndIndex = endIndex) {
            int copyIndex = this.directory[segmentCount + i];
            endIndex = this.directory[i];
            byte[] source = this.segments[i];
            int effectiveSegmentSize = endIndex - previousEndIndex;
            int copyEnd = copyIndex + effectiveSegmentSize;
            ArrayUtils.copyInto(source, bytes, outIndex, copyIndex, copyEnd);
            outIndex += effectiveSegmentSize;
            ++i;
        }

        return bytes;
    }

    public final ByteString toByteString() {
        return new ByteString(this.copyBytes());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
