package unnamed;

import android.animation.ValueAnimator;


/** Applies the animated value as the scrim alpha of the collapsing layout. */
public class ScrimAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CollapsingToolbarLayout collapsingLayout;

    public ScrimAlphaUpdater(CollapsingToolbarLayout collapsingLayout) {
        this.collapsingLayout = collapsingLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt. A float
        // animator makes this cast throw ClassCastException.
        collapsingLayout.setScrimAlpha((Integer) animation.getAnimatedValue());
    }
}
