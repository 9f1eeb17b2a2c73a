/*
 * Adds the guideline fields to a widget; -1 in startIndex or endIndex marks that distance as
 * unset.
 */
package unnamed;

/**
 * A guideline: a widget placed at a fixed distance from its parent's start (startIndex) or end
 * (endIndex), or at a ratio; dimensionRatioSide 1 means a vertical guideline (x position).
 */
public class ConstraintWidgetRatio extends ConstraintWidget {
    public int dimensionRatioSide;
    public float dimensionRatio;
    public int startIndex = -1;
    public int endIndex = -1;
}
