/*
 * Keeps a view in a scene root's overlay while a transition runs. The view is removed on pause and
 * re-added on resume. On end it is removed for good, the save_overlay_view tag on tagHolder is
 * cleared, and the listener unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;

public class OverlayTransitionListener extends NoOpTransitionListener{
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagHolder;
    public final TransitionAnimator transition;

    public OverlayTransitionListener(TransitionAnimator transition, ViewGroup sceneRoot, View overlayView, View tagHolder) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagHolder = tagHolder;
    }

    @Override
    public void onTransitionResume(TransitionEvent transition) {
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        } else {
            // The overlay view already has a parent, so the animator is cancelled instead of
            // adding the view again.
            this.transition.cancel();
        }
    }

    @Override
    public void onTransitionEnd(TransitionEvent transition) {
        tagHolder.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        // Uses the event parameter, which shadows the transition field, to detach this listener.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(TransitionEvent transition) {
        sceneRoot.getOverlay().remove(overlayView);
    }
	
	
	
}
