/*
 * Background task that resets one HTTP/2 stream and drops it from the connection. execute writes
 * RST_STREAM with code 6 for streamId, then removes the stream from the connection's map while
 * holding the connection's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class RemoveCallTask extends NamedRunnable {

    public final Http2Connection connection;
    public final int streamId;

    public RemoveCallTask(
            Http2Connection connection,
            String format,
            Object[] args,
            int streamId,
            List responseHeaders,
            boolean inFinished) {
        super(format, args);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public void execute() {
        // If writing the reset throws, the removal is skipped and the exception is swallowed.
        try {
            connection.writer.rstStream(streamId, 6);
            synchronized (connection) {
                connection.streams.remove(streamId);
            }
        } catch (IOException ignored) {}
    }
}
