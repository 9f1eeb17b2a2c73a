package unnamed;

/** A transition that animates views entering or leaving through the root's overlay (Visibility). */
public abstract class TransitionAnimator extends TransitionEvent {
}
