/*
 * Declares a single hook, encode, that subclasses implement to write a value into an EncodeTarget.
 */
package unnamed;

/**
 * Writes one value of a request parameter into the request being built (stands in for
 * retrofit's ParameterHandler).
 */
public abstract class ValueEncoder<T> {
    public abstract void encode(EncodeTarget target, T value);
}
