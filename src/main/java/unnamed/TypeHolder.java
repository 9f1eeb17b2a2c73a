/*
 * Captures a type argument when an instance of a subclass is created.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type token whose subclasses name the type of a stored list; type is that type, the type
 * argument the subclass gives.
 */
public class TypeHolder<T> {
    /**
     * Creating a TypeHolder directly, or a subclass with no type argument, throws
     * ClassCastException, because the superclass is then not a ParameterizedType.
     */
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
