/*
 * Declares the steps of a WebSocket built on an upgraded HTTP connection. It checks the upgrade
 * response, sets up the reader and writer over the connection's streams, loops reading frames,
 * sends text, and reports a failure with its response.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A WebSocket over an upgraded HTTP connection (stands in for okhttp's RealWebSocket).
 */
public interface RealWebSocket {

    /**
     * Throws a ProtocolException unless response is a valid 101 upgrade.
     */
    void checkUpgradeSuccess(Response response, Exchange exchange) throws IOException;

    void failWebSocket(Exception e, Response response);

    void initReaderAndWriter(String name, Streams streams) throws IOException;

    boolean send(String text);

    /**
     * Reads frames until the socket closes.
     */
    void loopReader() throws IOException;

    abstract class Streams implements Closeable {
        /**
         * Holds the pair of buffered streams with a flag for the client side. Closing them is left
         * to subclasses, since close is not implemented here.
         */
        public final boolean client;
        public final BufferedSource source;
        public final BufferedSink sink;

        public Streams(boolean client, BufferedSource source, BufferedSink sink) {
            this.client = client;
            this.source = source;
            this.sink = sink;
        }
    }
}
