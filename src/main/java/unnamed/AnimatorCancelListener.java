package unnamed;

import android.animation.Animator;

public class AnimatorCancelListener implements CancelSignal.OnCancelListener {
      public final Animator animator;

      /**
       * The controller argument is not kept. Cancelling calls end() on the animator.
       */
      public AnimatorCancelListener(androidx.fragment.app.EffectsController controller, Animator animator) {
        this.animator = animator;
      }

      @Override
      public void onCancel() {
        animator.end();
      }
    }
