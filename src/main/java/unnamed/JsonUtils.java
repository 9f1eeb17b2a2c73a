/*
 * Turns JSON text, or an already-parsed value, into an object of a requested reflective type by
 * trying a fixed, ordered list of converters. parse trims the text and wraps bracketed text in
 * org.json.alipay.a and braced text in org.json.alipay.b. Any other text is converted as the plain
 * string.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {
    public static List<TypeConverter> converters = new ArrayList<>();
    
    static {
        converters.add(new NumberConverter(2));
        converters.add(new NumberConverter(1));
        converters.add(new MapConverter());
        converters.add(new ListConverter());
        converters.add(new StringConverter());
        converters.add(new PrimitiveConverter(0));
        converters.add(new NumberConverter(0));
        converters.add(new PrimitiveConverter(1));
    }

    public static final <T> T convert(Object json, Type type) {
        // The first converter that accepts the raw type and returns non-null wins. A null result
        // lets later converters try, and null is returned if none succeed, so list order sets
        // priority.
        for (TypeConverter converter : converters) {
            if (converter.canConvert(RawTypes.rawTypeOf(type))) {
                Object value = converter.convertValue(json, type);
                if (value != null) {
                    return (T) value;
                }
            }
        }
        return null;
    }

    public static final Object parse(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        json = json.trim();

        if (json.startsWith("[") && json.endsWith("]")) {
            return convert(new org.json.alipay.a(json), type);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            return convert(new org.json.alipay.b(json), type);
        } else {
            return convert(json, type);
        }
    }
}
