package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class AuthInterceptor extends GsonConverterFactory {
    public static AuthInterceptor create() {
        return new AuthInterceptor();
    }
}
