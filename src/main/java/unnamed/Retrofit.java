package unnamed;

/**
 * ApiClient under another name.
 */
public class Retrofit extends ApiClient {
    public Retrofit(Builder builder) {
        super(builder);
    }

    public static class Builder extends ApiClient.Builder {
        @Override
        public Builder baseUrl(String baseUrl) {
            super.baseUrl(baseUrl);
            return this;
        }

        @Override
        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
