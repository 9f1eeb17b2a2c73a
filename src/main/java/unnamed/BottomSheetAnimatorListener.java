/*
 * Forwards each animation frame's float value to the behavior's sheet animator as its progress, so
 * a ValueAnimator can drive that animator.
 */
package unnamed;

import android.animation.ValueAnimator;


public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built with float values.
        float animatedValue = (Float) animation.getAnimatedValue();
        BottomSheetAnimator sheetAnimator = this.behavior.materialShapeDrawable;
        // When the behavior has no animator, frames are simply dropped.
        if (sheetAnimator != null) {
            sheetAnimator.setProgress(animatedValue);
        }
    }
}
