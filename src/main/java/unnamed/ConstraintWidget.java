/*
 * Plain data for the solver: one run per axis, the link to the parent widget, and the x and y
 * position.
 */
package unnamed;

/** A widget of the constraint solver, with its horizontal and vertical runs and position. */
public class ConstraintWidget {
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    public ConstraintWidget parent;
    public int x;
    public int y;
}
