/*
 * Maps numeric ids to strings and decodes JSON with one shared Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The strings the code hides behind a long id. Nothing is decoded here: get returns a stand-in
 * made from the id's digits, never the hidden text.
 * fromJson is plain Gson decoding.
 */
public final class StringTable {

    /**
     * Gson instances are thread-safe, so all calls share this one.
     */
    private static final Gson GSON = new Gson();

    private StringTable() {
    }

    public static String get(long id) {
        // Returns the id's decimal text, so 42 gives "42".
        return Long.toString(id);
    }

    /**
     * Decodes json into the given type; null when json is null or does not parse.
     */
    public static <T> T fromJson(String json, Type type) {
        if (json == null) return null;
        try {
            // Malformed JSON surfaces as JsonParseException and becomes null, the same result as a
            // null input.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // The cast to Type selects the other overload instead of calling this one again.
        return fromJson(json, (Type) cls);
    }
}
