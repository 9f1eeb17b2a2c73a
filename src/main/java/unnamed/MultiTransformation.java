/*
 * Combines one or more transformations into one, with equality and the cache digest taken from the
 * list in its order.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * Several transformations applied in order (glide's MultiTransformation).
 */
public final class MultiTransformation<T> implements Transformation<T> {
    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty list is rejected when the object is built.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each part feeds the digest in turn, so the same parts in another order give a different
        // key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDigest(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another MultiTransformation with an equal list in the same order.
        return o instanceof MultiTransformation
                && transformations.equals(((MultiTransformation<?>) o).transformations);
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
