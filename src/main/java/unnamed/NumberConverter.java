/*
 * Converts JSON values to Java numbers: canConvert accepts the target classes of this converter's
 * kind, and convertValue parses through BigDecimal and narrows to the requested type.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

/** Numbers from JSON numbers or numeric text: kind 0 integral types, 1 float and double, 2 BigInteger and BigDecimal. */
public class NumberConverter implements TypeConverter {
    public final int kind;

    public NumberConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean canConvert(Class<?> c) {
        switch (kind) {
            case 0:
                return c == int.class || c == Integer.class || c == long.class || c == Long.class
                        || c == short.class || c == Short.class || c == byte.class || c == Byte.class;
            case 1:
                return c == float.class || c == Float.class || c == double.class || c == Double.class;
            default:
                // Any kind other than 0 or 1 means the big-number types.
                return c == BigInteger.class || c == BigDecimal.class;
        }
    }

    @Override
    public Object convertValue(Object json, Type type) {
        if (!(json instanceof Number) && !(json instanceof String)) {
            return null;
        }
        BigDecimal number;
        try {
            // Parsing the text keeps every digit of long and big values; trim lets " 42 " parse,
            // while NaN or Infinity from a Double fail here and yield null.
            number = new BigDecimal(json.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        Class<?> c = RawTypes.rawTypeOf(type);
        // Narrowing truncates: "3.9" to int gives 3, and "300" to byte keeps the low eight bits,
        // giving 44.
        if (c == int.class || c == Integer.class) return number.intValue();
        if (c == long.class || c == Long.class) return number.longValue();
        if (c == short.class || c == Short.class) return number.shortValue();
        if (c == byte.class || c == Byte.class) return number.byteValue();
        if (c == float.class || c == Float.class) return number.floatValue();
        if (c == double.class || c == Double.class) return number.doubleValue();
        if (c == BigInteger.class) return number.toBigInteger();
        // BigDecimal, and any class that no branch above matched, gets the parsed value itself.
        return number;
    }
}
