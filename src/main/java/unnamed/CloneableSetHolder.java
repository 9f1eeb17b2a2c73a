package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Abstract holder of a mutable HashSet, whose subclasses must implement clone.
 */
public abstract class CloneableSetHolder<C> {
    public Set<C> items=new HashSet<>();

    @Override
    public abstract CloneableSetHolder<C> clone();
}
