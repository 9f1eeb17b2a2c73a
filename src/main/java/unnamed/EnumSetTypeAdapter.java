/*
 * Creates an empty EnumSet for a generic type fixed at construction. For example, EnumSet<Color>
 * yields EnumSet.noneOf(Color.class).
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetTypeAdapter implements ObjectConstructor<Object> {
    public final Type mType;

    public EnumSetTypeAdapter(ConstructorConstructor factory, Type type) {
        mType = type;
    }

    @Override
    public Object construct() {
        // A raw EnumSet fails with JsonIOException, and so does a type argument that is not a
        // plain Class, such as a wildcard.
        if (!(mType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + mType.toString());
        }
        final Type elementType = ((ParameterizedType) mType).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + mType.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }
}
