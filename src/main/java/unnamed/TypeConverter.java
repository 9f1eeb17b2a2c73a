/*
 * Lets a converter claim the raw classes it handles, then convert a parsed JSON value to the full
 * generic type.
 */
package unnamed;

import java.lang.reflect.Type;

/** Turns a parsed JSON value into a value of a Java type; JsonUtils tries converters in order. */
public interface TypeConverter {
    /**
     * Decided on the raw class alone, before convertValue is tried.
     */
    boolean canConvert(Class<?> rawType);

    /** The converted value, or null when this converter cannot convert it. */
    Object convertValue(Object json, Type type);
}
