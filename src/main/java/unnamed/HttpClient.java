package unnamed;

/**
 * ApiClient under another name.
 */
public class HttpClient extends ApiClient {
    public HttpClient(Builder builder) {
        super(builder);
    }

    public static class Builder extends ApiClient.Builder {
        @Override
        public Builder baseUrl(String baseUrl) {
            super.baseUrl(baseUrl);
            return this;
        }

        @Override
        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
