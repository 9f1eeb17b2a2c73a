package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A destination of bytes (stands in for okio's Sink).
 */
public interface Sink extends Closeable, Flushable {
}
