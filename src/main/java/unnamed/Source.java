package unnamed;

import java.io.Closeable;

/**
 * A supplier of bytes (stands in for okio's Source).
 */
public interface Source extends Closeable {
}
