/*
 * Declares one readiness check that implementers answer with a boolean.
 */
package unnamed;

public interface Checkable {
    boolean isReady();
}
