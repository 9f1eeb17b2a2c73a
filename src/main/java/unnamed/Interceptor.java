/*
 * Declares the one call an interceptor makes per chain: it returns the response or throws
 * IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * okhttp's Interceptor as the okhttp fragments implement it.
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}
