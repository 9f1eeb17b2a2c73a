/*
 * Gives appcompat's ActionMode a nested Callback type.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

/** A support action mode, started through a compat delegate. */
public abstract class SupportActionMode extends ActionMode {
    /**
     * Adds no methods; only the name differs from appcompat's callback.
     */
    public interface Callback extends ActionMode.Callback {
    }
}
