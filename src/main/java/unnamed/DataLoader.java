package unnamed;

import java.lang.reflect.Type;

/**
 * A type token (see c) whose subclasses name the type of a stored list; type is that type.
 */
public class DataLoader<T> extends c<T> {
    public final Type type = ͱ;
}
