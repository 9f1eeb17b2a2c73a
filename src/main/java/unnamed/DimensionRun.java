/*
 * Positions a ratio-driven widget along one axis from its parent's run, with a dimensionRatioSide
 * of 1 meaning horizontal. The constructor first clears both of the widget's runs. addDependencies
 * links the start node to the parent's start or end node and makes the widget's own run ends
 * depend on it. resolve scales the first dependency's value by the ratio, and applyResolvedValue
 * writes the result to x or y.
 */
package unnamed;

public class DimensionRun extends WidgetRun {

  public DimensionRun(ConstraintWidget widget) {
    super(widget);
    widget.horizontalRun.clear();
    widget.verticalRun.clear();
    this.orientation = ((ConstraintWidgetRatio) widget).dimensionRatioSide;
  }

  @Override
  public void resolve(DependencyUpdate update) {
    // Acts only when start is already resolved and not delegated. It reads the first dependency,
    // which addDependencies set to a parent node.
    if (!start.resolved) return;
    if (start.delegated) return;
    DependencyNode dependencyNode = start.dependencies.get(0);
    ConstraintWidgetRatio widget = (ConstraintWidgetRatio) this.widget;

    // Adding 0.5 before the int cast rounds positive products to the nearest integer: a value of
    // 301 with a ratio of 0.5 gives 150.5 + 0.5 = 151.
    int v = (int) (dependencyNode.value * widget.dimensionRatio + 0.5f);
    start.setValue(v);
  }

  @Override
  public void addDependencies() {
    ConstraintWidget widget = this.widget;
    ConstraintWidgetRatio ratioWidget = (ConstraintWidgetRatio) widget;

    int startIndex = ratioWidget.startIndex;
    int endIndex = ratioWidget.endIndex;

    // An index of -1 means unset. A start index ties start to the parent's start with a positive
    // offset, and an end index ties it to the parent's end with a negated offset. With neither,
    // start is marked anchored to the parent's end.
    if (ratioWidget.dimensionRatioSide == 1) {
      if (startIndex != -1) {
        start.dependencies.add(widget.parent.horizontalRun.start);
        widget.parent.horizontalRun.start.targets.add(start);
        start.offset = startIndex;
      } else if (endIndex != -1) {
        start.dependencies.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.targets.add(start);
        start.offset = -endIndex;
      } else {
        start.anchored = true;
        start.dependencies.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.targets.add(start);
      }
      addTarget(this.widget.horizontalRun.start);
      addTarget(this.widget.horizontalRun.end);
    } else {
      if (startIndex != -1) {
        start.dependencies.add(widget.parent.verticalRun.start);
        widget.parent.verticalRun.start.targets.add(start);
        start.offset = startIndex;
      } else if (endIndex != -1) {
        start.dependencies.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.targets.add(start);
        start.offset = -endIndex;
      } else {
        start.anchored = true;
        start.dependencies.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.targets.add(start);
      }
      addTarget(this.widget.verticalRun.start);
      addTarget(this.widget.verticalRun.end);
    }
  }

  /**
   * Copies the resolved value to the widget's position.
   */
  @Override
  public void applyResolvedValue() {
    ConstraintWidget widget = this.widget;
    if (((ConstraintWidgetRatio) widget).dimensionRatioSide == 1) {
      widget.x = start.value;
    } else {
      widget.y = start.value;
    }
  }

  @Override
  public void clear() {
    // Only the start node is reset; its dependencies and targets stay linked.
    start.resolved = false;
    start.value = 0;
  }

  @Override
  public boolean canSkip() {
    return false;
  }

  /**
   * Links both directions, so node lists start as a dependency and start lists node as a target.
   */
  public final void addTarget(DependencyNode node) {
    start.targets.add(node);
    node.dependencies.add(start);
  }
}
