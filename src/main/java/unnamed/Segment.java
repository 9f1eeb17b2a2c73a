/*
 * A node of a circular doubly linked list of byte blocks. The no-argument constructor owns a fresh
 * 8192-byte array, while the second constructor wraps an existing array with given bounds and
 * flags.
 */
package unnamed;

/**
 * A slice of a byte array in a Buffer's circular list of segments (stands in for okio's Segment).
 * Bytes [pos, limit) are readable; a shared segment's array is also held elsewhere, and only its
 * owner may write past limit.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Links segment after this one in the list and returns it.
     */
    public Segment push(Segment segment) {
        // next must be non-null, so this node must already be in a list, even one that links only
        // to itself. Four links change so that both neighbours point at the new node.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
