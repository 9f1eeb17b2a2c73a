package unnamed;

import okhttp3.HttpUrl;

/**
 * An HTTP request's method and URL (stands in for okhttp's Request).
 */
public final class Request2 {
    public final HttpUrl url;
    public final String method;

    public Request2(HttpUrl url, String method) {
        this.url = url;
        this.method = method;
    }
}
