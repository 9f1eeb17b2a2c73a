/*
 * Holds two public, mutable connection settings; pings start at 0 and retries start enabled.
 */
package unnamed;

/**
 * The client settings a connection reads (stands in for okhttp's OkHttpClient), with okhttp's
 * defaults.
 */
public final class ClientConfig {
    /**
     * Milliseconds between HTTP/2 and WebSocket pings; 0 sends none.
     */
    public int pingInterval;
    public boolean retryOnConnectionFailure = true;
}
