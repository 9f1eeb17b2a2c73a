/*
 * A view command that moves the bottom sheet to a state fixed at construction, so one instance is
 * bound for each target state.
 */
package unnamed;

import android.view.View;


public class BottomSheetStateClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        behavior.setState(this.state);
        // The command always reports itself as handled.
        return true;
    }
}
