/*
 * Describes a request whose execute() blocks until the typed response arrives, or throws on an I/O
 * failure.
 */
package unnamed;

import java.io.IOException;

/**
 * A prepared HTTP request (retrofit's Call, also okhttp's for the fragments): execute() sends it
 * and waits for the response, whose body is already converted.
 */
public interface Call<T> {
    Response<T> execute() throws IOException;
}
