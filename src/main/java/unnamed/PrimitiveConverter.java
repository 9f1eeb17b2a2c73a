/*
 * A single kind field picks one of two behaviours for both canConvert and convertValue; any kind
 * other than 0 behaves as kind 1.
 */
package unnamed;

import java.lang.reflect.Type;

/** kind 0: booleans from JSON booleans or "true"/"false"; kind 1: chars from the first character of text. */
public class PrimitiveConverter implements TypeConverter {
    public final int kind;

    public PrimitiveConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean canConvert(Class<?> c) {
        return kind == 0 ? c == boolean.class || c == Boolean.class : c == char.class || c == Character.class;
    }

    @Override
    public Object convertValue(Object json, Type type) {
        if (kind == 0) {
            if (json instanceof Boolean) {
                return json;
            }
            // A null json becomes the text "null" here, so it also converts to null.
            String text = String.valueOf(json);
            // Case is ignored, so "TRUE" gives true; text that is neither word, such as "yes" or
            // 1, gives null.
            return "true".equalsIgnoreCase(text) ? Boolean.TRUE : "false".equalsIgnoreCase(text) ? Boolean.FALSE : null;
        }
        // Input that is not a string, such as a number, gives null rather than its first digit.
        String text = json instanceof String ? (String) json : null;
        // An empty string gives null, so charAt is only reached with at least one character.
        return text == null || text.isEmpty() ? null : text.charAt(0);
    }
}
