package unnamed;

/**
 * Creates an instance for gson to fill: gson's ObjectConstructor.
 */
public interface ObjectConstructor<T> extends com.google.gson.internal.ObjectConstructor<T> {
}
