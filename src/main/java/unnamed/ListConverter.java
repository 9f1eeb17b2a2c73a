/*
 * Turns a JSONArray into an ArrayList, converting each element to the declared element type; any
 * other input yields null.
 */
package unnamed;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Lists from JSON arrays, each element converted to the list's element type. */
public class ListConverter implements TypeConverter {
    @Override
    public boolean canConvert(Class<?> c) {
        // True for ArrayList and for every type it can be assigned to, such as List, Collection
        // and Object.
        return c.isAssignableFrom(ArrayList.class);
    }

    @Override
    public Object convertValue(Object json, Type type) {
        if (!(json instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) json;
        // A raw or non-generic type leaves elements as read; for List<Integer>, each element goes
        // through JsonUtils.convert with Integer.
        Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            list.add(elementType == Object.class ? value : JsonUtils.convert(value, elementType));
        }
        return list;
    }
}
