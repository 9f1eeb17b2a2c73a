package unnamed;

/**
 * ApiClient under another name.
 */
public class RestClient extends ApiClient {
    public RestClient(Builder builder) {
        super(builder);
    }

    public static class Builder extends ApiClient.Builder {
        @Override
        public Builder baseUrl(String baseUrl) {
            super.baseUrl(baseUrl);
            return this;
        }

        @Override
        public RestClient build() {
            return new RestClient(this);
        }
    }
}
