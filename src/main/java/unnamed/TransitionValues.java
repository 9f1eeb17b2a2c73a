/*
 * Pairs one view with the property values a transition captured for it, under keys the transition
 * chooses.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The values a transition captured for one view. */
public class TransitionValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
