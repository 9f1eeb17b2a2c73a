package unnamed;

import java.util.ArrayList;

/**
 * Plain node holding links to other u6c3 values plus layout fields. Nothing here keeps those links
 * consistent.
 */
public class LayoutNode {
    public u6c3 left, right, top, bottom;
    public u6c3 parent;
    public u6c3 child;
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
    public ArrayList<u6c3> children;
    public u6c3 content;

    /**
     * Only content, index and enabled are set. isVisible goes into enabled, while visible stays
     * false.
     */
    public LayoutNode(u6c3 widget, int position, boolean isVisible) {
        content = widget;
        index = position;
        enabled = isVisible;
    }
}
