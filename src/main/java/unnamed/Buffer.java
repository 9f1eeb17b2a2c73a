/*
 * Appends bytes to a circular linked list of segments, where head.prev is the tail and writes
 * always go into the tail. Both write methods ask writableSegment for a tail with room, copy into
 * it, advance that segment's limit and then add to size.
 */
package unnamed;

/**
 * Bytes held in a circular list of segments (stands in for okio's Buffer): head is the first
 * segment, size the count of bytes held.
 */
public final class Buffer {
    public Segment head;
    public long size;

    /**
     * Appends byteCount bytes of source from offset, filling the tail segment before adding new
     * ones.
     */
    public Buffer write(byte[] source, int offset, int byteCount) {
        // A negative offset or count sets the sign bit of the OR; the other checks reject ranges
        // that run past the array's end.
        if ((offset | byteCount) < 0 || offset > source.length || source.length - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + source.length + " offset=" + offset + " byteCount=" + byteCount);
        }
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment(1);
            // Each pass copies only as much as the tail has room for: 10 bytes with 3 free in the
            // tail copy 3 here, and the rest go into new segments.
            int toCopy = Math.min(limit - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    /**
     * Appends the low 8 bits of b.
     */
    public Buffer writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    /**
     * The tail segment if it is owned and has room for minimumCapacity bytes, else a new tail.
     */
    public Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new Segment();
            return head.next = head.prev = head;
        }
        Segment tail = head.prev;
        // A segment that is full or not the owner of its data is never written to; a fresh segment
        // is pushed and used instead.
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }
}
