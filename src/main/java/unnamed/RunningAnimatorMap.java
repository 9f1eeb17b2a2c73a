package unnamed;

import android.animation.Animator;

/** The running animators of the transitions on one thread, each with what it animates. */
public class RunningAnimatorMap extends ArrayMap<Animator, TransitionEvent.AnimationInfo> {
}
