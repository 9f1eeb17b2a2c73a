/*
 * Pairs the connection's frame writer with its open streams, keyed by stream id. streams is a
 * LinkedHashMap, so iterating it visits streams in the order they were added.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP/2 connection's frame writer and open streams by id (stands in for okhttp's
 * Http2Connection).
 */
public class Http2Connection {
    public final Writer writer;
    public final Map<Integer, Object> streams = new LinkedHashMap<>();

    public Http2Connection(Writer writer) {
        this.writer = writer;
    }

    public interface Writer {
        /**
         * Writes a RST_STREAM frame for streamId with the HTTP/2 error code.
         */
        void rstStream(int streamId, int errorCode) throws IOException;
    }
}
