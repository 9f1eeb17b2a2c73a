package unnamed;

/** A type as described at compile time, which a TypeMatcher can match. */
public interface TypeDescriptor {
}
