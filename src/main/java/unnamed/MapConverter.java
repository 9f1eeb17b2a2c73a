/*
 * Turns a JSONObject into a LinkedHashMap with string keys, converting each value to the declared
 * value type; any other input yields null.
 */
package unnamed;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Maps from JSON objects, each value converted to the map's value type. */
public class MapConverter implements TypeConverter {
    @Override
    public boolean canConvert(Class<?> c) {
        // Here the check runs the other way from ListConverter: it is true for Map and for any
        // subtype of it.
        return Map.class.isAssignableFrom(c);
    }

    @Override
    public Object convertValue(Object json, Type type) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) json;
        // Index 1 is V in Map<K, V>; for Map<String, Integer>, values go through JsonUtils.convert
        // with Integer, while a raw Map keeps them as read.
        Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.opt(key);
            map.put(key, valueType == Object.class ? value : JsonUtils.convert(value, valueType));
        }
        return map;
    }
}
