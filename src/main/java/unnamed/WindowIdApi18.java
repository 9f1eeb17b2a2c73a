/*
 * Captures the view's WindowId once, at construction. equals compares only those ids through
 * SimpleArrayMap.equal, and hashCode gives 0 for a null id, otherwise the id's own hash.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/** A view's WindowId; two are equal when they name the same window. */
public class WindowIdApi18 implements WindowIdImpl {
    public final WindowId windowId;

    public WindowIdApi18(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowIdApi18 && SimpleArrayMap.equal(((WindowIdApi18) o).windowId, windowId);
    }

    @Override
    public int hashCode() {
        return windowId == null ? 0 : windowId.hashCode();
    }
}
