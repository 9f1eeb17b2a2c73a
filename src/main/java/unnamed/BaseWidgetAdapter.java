/*
 * A dependency node tied to the WidgetRun it is constructed with.
 */
package unnamed;

/** A dependency node standing for a widget run's dimension (DimensionDependency). */
public class BaseWidgetAdapter extends DependencyNode {
    public BaseWidgetAdapter(WidgetRun run) {
        super(run);
    }
}
