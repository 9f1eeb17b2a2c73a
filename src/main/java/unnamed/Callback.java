/*
 * Lets asynchronous calls report a failure or a response; implementers override only the method
 * they need.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives the outcome of an asynchronous call (stands in for okhttp's Callback). Both methods
 * default to doing nothing.
 */
public interface Callback {
    default void onFailure(Call call, IOException e) {
    }

    default void onResponse(Call call, Response response) throws IOException {
    }
}
