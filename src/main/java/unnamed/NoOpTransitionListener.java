/*
 * Transition listener with empty start, end, cancel and pause handlers, so a subclass overrides
 * only the events it handles.
 */
package unnamed;

public class NoOpTransitionListener implements TransitionEvent.Listener {
    @Override
    public void onTransitionStart(TransitionEvent transition) {}

    @Override
    public void onTransitionEnd(TransitionEvent transition) {}

    @Override
    public void onTransitionCancel(TransitionEvent transition) {}

    @Override
    public void onTransitionPause(TransitionEvent transition) {}
}
