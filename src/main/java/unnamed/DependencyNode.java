/*
 * Nodes form a graph through paired lists: dependencies are the nodes this one waits for, and
 * targets are told when this one resolves. setValue fixes a value once and calls update on each
 * target, which resolves itself once all of its dependencies are resolved, so values spread
 * through the graph.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A position in the constraint solver's dependency graph: resolved once the nodes it depends on
 * are, at the dependency's value plus offset. A delegated node leaves resolving to its run.
 */
public class DependencyNode implements DependencyUpdate {
    public final WidgetRun run;
    public final List<DependencyNode> dependencies = new ArrayList<>();
    public final List<DependencyNode> targets = new ArrayList<>();
    public int value;
    public int offset;
    public boolean resolved;
    public boolean delegated;
    /** Anchored to the parent's end with no offset. */
    public boolean anchored;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /** Resolves the node and tells its targets; a resolved node keeps its value. */
    public void setValue(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (DependencyNode target : targets) {
            // Recursive: each target may resolve and notify its own targets before this loop moves
            // on.
            target.update(this);
        }
    }

    /** Drops the value, then takes it again from a single resolved dependency, if there is one. */
    public void resolve() {
        resolved = false;
        value = 0;
        // With no dependency, several dependencies or an unresolved one, the node stays unresolved
        // at 0.
        if (dependencies.size() == 1 && dependencies.get(0).resolved) {
            setValue(dependencies.get(0).value + offset);
        }
    }

    @Override
    public void update(DependencyUpdate dependency) {
        for (DependencyNode node : dependencies) {
            if (!node.resolved) {
                // Any unresolved dependency stops here, so only the last one to resolve triggers
                // the work.
                return;
            }
        }
        if (delegated && run != null) {
            run.resolve(this);
        } else if (dependencies.size() == 1) {
            // A dependency at 100 with offset -8 gives 92; a node with several dependencies that
            // is not delegated stays unresolved.
            setValue(dependencies.get(0).value + offset);
        }
    }
}
