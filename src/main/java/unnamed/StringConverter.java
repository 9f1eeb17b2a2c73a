/*
 * Turns any JSON value into a String for String or CharSequence targets.
 */
package unnamed;

import java.lang.reflect.Type;

/** Strings from any JSON value (objects and arrays as their JSON text). */
public class StringConverter implements TypeConverter {
    @Override
    public boolean canConvert(Class<?> c) {
        return c == String.class || c == CharSequence.class;
    }

    @Override
    public Object convertValue(Object json, Type type) {
        // JSONObject.NULL becomes null rather than the text null; numbers and booleans become
        // their toString.
        return json == null || json == org.json.JSONObject.NULL ? null : json.toString();
    }
}
