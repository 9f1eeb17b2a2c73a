/*
 * Records each view's bounds and visibility under the same two keys before and after a change,
 * then compares the two records in createAnimator to choose a fade, a bounds change or no
 * animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The default transition: views that become visible fade in, views that stay move and resize to
 * their new bounds.
 */
public class AutoTransition extends TransitionEvent {
    private static final String BOUNDS = "autoTransition:bounds";
    private static final String VISIBLE = "autoTransition:visible";

    @Override
    public void captureStartValues(TransitionValues values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        capture(values);
    }

    private void capture(TransitionValues values) {
        View view = values.view;
        values.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        values.values.put(VISIBLE, view.getVisibility() == View.VISIBLE);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // A view that is missing or hidden at the end gets no animator, so disappearing views
        // simply vanish.
        if (end == null || !Boolean.TRUE.equals(end.values.get(VISIBLE))) {
            return null;
        }
        if (start == null || !Boolean.TRUE.equals(start.values.get(VISIBLE))) {
            // An appearing view fades from 0 up to its current alpha, so a view already at 0.5
            // fades to 0.5, not to 1.
            return ObjectAnimator.ofFloat(end.view, View.ALPHA, 0f, end.view.getAlpha());
        }
        Rect from = (Rect) start.values.get(BOUNDS);
        Rect to = (Rect) end.values.get(BOUNDS);
        // Unchanged bounds need no animator.
        if (from.equals(to)) {
            return null;
        }
        // Each edge animates separately through the view's setLeft, setTop, setRight and
        // setBottom. For example, a move from (0, 0, 100, 50) to (0, 20, 100, 70) runs top from 0
        // to 20 and bottom from 50 to 70.
        return ObjectAnimator.ofPropertyValuesHolder(end.view,
                PropertyValuesHolder.ofInt("left", from.left, to.left),
                PropertyValuesHolder.ofInt("top", from.top, to.top),
                PropertyValuesHolder.ofInt("right", from.right, to.right),
                PropertyValuesHolder.ofInt("bottom", from.bottom, to.bottom));
    }
}
