package unnamed;

/**
 * A source or sink that a forwarding wrapper delegates to (okio's forwarding streams).
 */
public interface ByteStream {
}
