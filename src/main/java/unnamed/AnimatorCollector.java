/*
 * Records which animators a transition has running. When an animator starts, it is added to the
 * host transition's current set. When it ends, it is removed from that set and from the
 * running-animator map passed in at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorCollector extends AnimatorListenerAdapter {
    public final RunningAnimatorMap mChangingAnimators;
    public final TransitionEvent host;
    public AnimatorCollector(TransitionEvent transition,
                      RunningAnimatorMap runningAnimators) {
        host = transition;
        mChangingAnimators = runningAnimators;
    }

    /** 结束时  */
    @Override
    public void onAnimationEnd(Animator animator) {
        // The animator is dropped from the shared map first and then from the host's set, so
        // neither collection keeps a finished animator.
        mChangingAnimators.remove(animator);
        host.mCurrentAnimators.remove(animator);
    }

    /** 开始时记录动画  */
    @Override
    public void onAnimationStart(Animator animator) {
        host.mCurrentAnimators.add(animator);
    }
}
