package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class RequestInterceptor extends GsonConverterFactory {
    public static RequestInterceptor create() {
        return new RequestInterceptor();
    }
}
