/*
 * Contract for picking a connection within the given timeouts and retry flags, and for recording
 * route failures. The Connection it returns then creates the codec for one exchange.
 */
package unnamed;

import java.io.IOException;

/**
 * Finds a healthy connection for a call's exchange (stands in for okhttp's ExchangeFinder).
 */
public interface ExchangeFinder {

    Connection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis,
                                     boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException;

    /**
     * Records that the current route failed, so the next attempt tries another.
     */
    void trackFailure();

    interface Connection {
        /**
         * May throw IOException while the codec is set up.
         */
        ExchangeCodec newCodec(ClientConfig client, Chain chain) throws IOException;
    }
}
