/*
 * Callback contract for an accessibility action on a view. Its nested Arguments class carries no
 * fields.
 */
package unnamed;

import android.view.View;

/** An accessibility action performed on a view; true when handled. */
public interface ViewCommand {
    boolean perform(View view, Arguments arguments);

    /** The action's arguments. */
    class Arguments {
    }
}
