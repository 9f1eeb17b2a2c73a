/*
 * Immutable holder of two values, either of which may be null. Equality compares both parts
 * through Utils.equal, and text takes the form "(first, second)".
 */
package unnamed;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Pair)) {
            return false;
        }
        final Pair<?, ?> other = (Pair<?, ?>) object;
        return Utils.equal(first, other.first) && Utils.equal(second, other.second);
    }

    @Override
    public int hashCode() {
        // A null part counts as 0. For example, a first part hashing to 2 and a second to 5 give
        // 31*2+5 = 67.
        return 31 * (first != null ? first.hashCode() : 0) + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
