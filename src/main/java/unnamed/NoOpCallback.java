/*
 * A Callback implementation that declares no members beyond an empty constructor.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    public NoOpCallback() {
    }
}
