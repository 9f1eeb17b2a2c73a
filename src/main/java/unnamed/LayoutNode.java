package unnamed;

import java.util.ArrayList;

/**
 * Plain node holding links to ConstraintWidget values plus layout fields. Nothing here keeps those
 * links consistent.
 */
public class LayoutNode {
    public ConstraintWidget left, right, top, bottom;
    public ConstraintWidget parent;
    public ConstraintWidget child;
    public int width, height;
    public int offsetX, offsetY;
    public boolean visible;
    public boolean expanded;
    public boolean selected;
    public boolean focused;
    public int index;
    public int spacing;
    public float weight = 0.0f;
    public boolean enabled = false;
    public ArrayList<ConstraintWidget> children;
    public ConstraintWidget content;

    /**
     * Only content, index and enabled are set. isVisible goes into enabled, while visible stays
     * false.
     */
    public LayoutNode(ConstraintWidget widget, int position, boolean isVisible) {
        content = widget;
        index = position;
        enabled = isVisible;
    }
}
