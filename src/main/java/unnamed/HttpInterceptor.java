package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class HttpInterceptor extends GsonConverterFactory {
    public static HttpInterceptor create() {
        return new HttpInterceptor();
    }
}
