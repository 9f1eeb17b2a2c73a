package unnamed;

/**
 * GsonConverterFactory under another name.
 */
public class ConverterFactory extends GsonConverterFactory {
    public static ConverterFactory create() {
        return new ConverterFactory();
    }
}
