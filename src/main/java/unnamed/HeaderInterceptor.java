package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class HeaderInterceptor extends GsonConverterFactory {
    public static HeaderInterceptor create() {
        return new HeaderInterceptor();
    }
}
