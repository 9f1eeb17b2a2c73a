/*
 * Wraps an IOException in an unchecked exception, so a route failure can pass through methods that
 * declare none.
 */
package unnamed;

import java.io.IOException;

/**
 * A failure to connect through a route (stands in for okhttp's RouteException); unchecked.
 */
public final class RouteException extends RuntimeException {
    public RouteException(IOException cause) {
        super(cause);
    }
}
