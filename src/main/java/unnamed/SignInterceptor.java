package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class SignInterceptor extends GsonConverterFactory {
    public static SignInterceptor create() {
        return new SignInterceptor();
    }
}
