/*
 * Exposes one connection's buffered source and sink, which Exchange passes on to WebSocket
 * streams.
 */
package unnamed;

/**
 * Encodes requests and decodes responses on one connection (stands in for okhttp's
 * ExchangeCodec); the connection's streams carry a WebSocket after an upgrade.
 */
public interface ExchangeCodec {
    BufferedSource source();

    BufferedSink sink();
}
