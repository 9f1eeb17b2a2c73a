package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's TypeToken: ͱ is the type argument of the anonymous subclass, new c<List<X>>(){}.ͱ.
 */
public abstract class c<T> {
    public final Type ͱ = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
