/*
 * Declares two empty types that carry no state or behaviour.
 */
package unnamed;

/**
 * A parsed document (jsoup's Document); FormatterContext holds its output settings.
 */
public class Document {
    public static class FormatterContext {
    }
}
