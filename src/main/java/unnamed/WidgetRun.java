/*
 * Holds the widget a run lays out, its orientation, and a start and an end node, each built with
 * this run. Subclasses decide how dependencies are added, how resolved values are applied, how
 * state is cleared and when the run can be skipped.
 */
package unnamed;

/** One direction of a widget's layout in the constraint solver: a start and an end node. */
public abstract class WidgetRun {
    public final ConstraintWidget widget;
    public int orientation;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /** Called when a delegated node's dependencies are resolved. */
    public abstract void resolve(DependencyUpdate update);

    public abstract void addDependencies();

    public abstract void applyResolvedValue();

    public abstract void clear();

    public abstract boolean canSkip();
}
