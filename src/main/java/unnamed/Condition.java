/*
 * Subclasses decide, element by element, whether it matches, given the root the search runs
 * within.
 */
package unnamed;

/**
 * A test of an element within a root (jsoup's Evaluator).
 */
public abstract class Condition {
    public abstract boolean matches(Node root, Node element);
}
