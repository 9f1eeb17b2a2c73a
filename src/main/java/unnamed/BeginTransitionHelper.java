/*
 * Starts a delayed transition on a view group in two phases. beginDelayedTransition pauses the
 * transitions already running on the root, clones the given transition (or the default one),
 * captures start values and registers a PreDrawListener. On the next pre-draw the listener
 * captures end values and resumes the paused transitions. It then pairs start and end values view
 * by view in the transition's match order, cancels or drops animators in the same window that the
 * new transition supersedes, and creates and runs the new animators. A detach before that pre-draw
 * undoes the pending state instead.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.transition.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class  BeginTransitionHelper{

    /**
     * Used only through clone() in beginDelayedTransition when the caller passes null, so this
     * shared instance is not captured into or run here.
     */
    public static TransitionEvent DEFAULT_TRANSITION = new AutoTransition();

    /**
     * Per-thread map from scene root to the transitions running on it, held through a
     * WeakReference; once the map is collected, getRunningTransitions starts a new empty one.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<TransitionEvent>>>> sRunningTransitions =
            new ThreadLocal();

    /**
     * Roots whose transition has begun but not yet reached pre-draw; it is shared across threads.
     * beginDelayedTransition ignores a root already listed, and onPreDraw runs the transition only
     * if it can still remove the root.
     */
    public static ArrayList<ViewGroup> sPendingSceneRoots = new ArrayList();

    /**
     * Carries one cloned transition for one root until that root's first pre-draw or its detach,
     * whichever comes first; each callback unregisters both listeners.
     */
    public static class PreDrawListener implements ViewTreeObserver.OnPreDrawListener,
            View.OnAttachStateChangeListener{
        public ViewGroup sceneRoot;
        public TransitionEvent transition;

        public PreDrawListener(TransitionEvent transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        @Override
        public boolean onPreDraw() {
            // Unregistering first makes this a one-shot callback, and every path returns true so
            // the frame still draws.
            removeListeners();
            // A root that is no longer pending, for example after onViewDetachedFromWindow removed
            // it, draws normally without starting the transition.
            if (!sPendingSceneRoots.remove(sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<TransitionEvent>> runningTransitions =
                    getRunningTransitions();
            ArrayList<TransitionEvent> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<TransitionEvent> previousRunningTransitions = null;

            if (currentTransitions == null) {
                currentTransitions = new ArrayList<TransitionEvent>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // Snapshot taken before the new transition is added, so only transitions that were
                // already running get resumed below.
                previousRunningTransitions = new ArrayList(currentTransitions);
            }
            currentTransitions.add(transition);
            transition.addListener(new NoOpTransitionListener() {
                @Override
                public void onTransitionResume(TransitionEvent transition) {
                    ArrayList currentTransitions = runningTransitions.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });

            // The false flag is the counterpart of the true flag passed in beginDelayedTransition;
            // this capture runs after layout, and its result is read below as endValues.
            transition.captureValues(sceneRoot, false);

            // Transitions paused in beginDelayedTransition are resumed only after the end capture
            // has been taken.
            if (previousRunningTransitions != null) {
                for (TransitionEvent runningTransition : previousRunningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }

            // Pair the captured start values with their end values in the transition's match order
            transition.startValuesList = new ArrayList<>();
            transition.endValuesList = new ArrayList<>();
            TransitionValuesMaps startMaps = transition.startValues;
            TransitionValuesMaps endMaps = transition.endValues;
            // Working copies of the per-view maps: each pass removes the entries it pairs, so a
            // view is paired at most once and whatever remains afterwards is unmatched; the
            // original maps stay intact for createAnimators.
            SimpleArrayMap unmatchedStart = new ArrayMap<>((ArrayMap) startMaps.viewValues);
            SimpleArrayMap unmatchedEnd = new ArrayMap<>((ArrayMap) endMaps.viewValues);
            // Codes 1 to 4 select instance, name, id and item-id matching, and earlier passes win.
            // For example, with order {2, 1}, a view whose transition name appears in both
            // captures is paired by name before instance matching can see it.
            for (int m = 0; m < transition.matchOrder.length; m++) {
                int match = transition.matchOrder[m];
                if (match == 1) {
                    // match by view instance
                    int index = unmatchedStart.mSize;
                    // Walks backwards so that removeAt(index) only shifts entries that have
                    // already been visited.
                    while (--index >= 0) {
                        View view = (View) unmatchedStart.keyAt(index);
                        if (view != null && transition.isValidTarget(view)) {
                            TransitionValues end = (TransitionValues) unmatchedEnd.remove(view);
                            if (end != null && transition.isValidTarget(end.view)) {
                                TransitionValues start = (TransitionValues) unmatchedStart.removeAt(index);
                                transition.startValuesList.add(start);
                                transition.endValuesList.add(end);
                            }
                        }
                    }
                } else if (match == 2) {
                    // match by transition name
                    SimpleArrayMap startNames = (ArrayMap) startMaps.nameValues;
                    SimpleArrayMap endNames = (ArrayMap) endMaps.nameValues;
                    int count = startNames.mSize;
                    for (int i = 0; i < count; i++) {
                        View view = (View) startNames.valueAt(i);
                        if (view != null && transition.isValidTarget(view)) {
                            // The end view is looked up under the same transition name that keyed
                            // the start view.
                            View endView = (View) endNames.get(startNames.keyAt(i));
                            if (endView != null && transition.isValidTarget(endView)) {
                                // Both lookups go through the unmatched copies, so a view already
                                // paired by an earlier pass yields null and is skipped.
                                TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                                TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                } else if (match == 3) {
                    // match by view id
                    SparseArray startIds = (SparseArray) startMaps.idValues;
                    SparseArray endIds = (SparseArray) endMaps.idValues;
                    int count = startIds.size();
                    for (int i = 0; i < count; i++) {
                        View view = (View) startIds.valueAt(i);
                        if (view != null && transition.isValidTarget(view)) {
                            View endView = (View) endIds.get(startIds.keyAt(i));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                                TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                } else if (match == 4) {
                    // match by item id
                    LongSparseArray startItemIds = (LongSparseArray) startMaps.itemIdValues;
                    LongSparseArray endItemIds = (LongSparseArray) endMaps.itemIdValues;
                    int count = startItemIds.size();
                    for (int i = 0; i < count; i++) {
                        View view = (View) startItemIds.valueAt(i);
                        if (view != null && transition.isValidTarget(view)) {
                            if (startItemIds.garbage) {
                                startItemIds.gc();
                            }
                            // The end view is looked up under the same item id read from the start
                            // array's keys.
                            View endView = (View) endItemIds.get(startItemIds.keys[i]);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                                TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            }
            // Leftover start entries are paired with null (views that vanish) and leftover end
            // entries with null start (views that appear), so index i in startValuesList always
            // corresponds to index i in endValuesList.
            for (int i = 0; i < unmatchedStart.mSize; i++) {
                TransitionValues start = (TransitionValues) unmatchedStart.valueAt(i);
                if (transition.isValidTarget(start.view)) {
                    transition.startValuesList.add(start);
                    transition.endValuesList.add(null);
                }
            }
            for (int i = 0; i < unmatchedEnd.mSize; i++) {
                TransitionValues end = (TransitionValues) unmatchedEnd.valueAt(i);
                if (transition.isValidTarget(end.view)) {
                    transition.endValuesList.add(end);
                    transition.startValuesList.add(null);
                }
            }

            // Cancel or drop animators in this window that the new transition replaces
            SimpleArrayMap runningAnimators = TransitionEvent.getRunningAnimators();
            int animatorCount = runningAnimators.mSize;
            WindowId windowId = sceneRoot.getWindowId();
            // Iterates from the end because entries can be removed from runningAnimators inside
            // the loop.
            for (int i = animatorCount - 1; i >= 0; i--) {
                Animator animator = (Animator) runningAnimators.keyAt(i);
                if (animator != null) {
                    TransitionEvent.AnimationInfo info =
                            (TransitionEvent.AnimationInfo) runningAnimators.getOrDefault(animator, null);
                    if (info != null && info.view != null) {
                        WindowIdImpl infoWindowId = info.windowId;
                        // Only animators recorded for the same window as this root are considered.
                        if (infoWindowId instanceof WindowIdApi18
                                && ((WindowIdApi18) infoWindowId).windowId.equals(windowId)) {
                            TransitionValues oldValues = info.values;
                            View oldView = info.view;
                            // Looks up the new transition's values for the view the old animator
                            // was driving; when neither lookup finds any, it falls back to the raw
                            // end capture for that view.
                            TransitionValues startValues = transition.getTransitionValues(oldView, true);
                            TransitionValues endValues = transition.getMatchedTransitionValues(oldView, true);
                            if (startValues == null && endValues == null) {
                                endValues = (TransitionValues) ((ArrayMap) transition.endValues.viewValues).get(oldView);
                            }
                            // When the new transition has values for the view and the old
                            // transition reports a required change against the new end values, the
                            // old animator is superseded: one that has not started is just dropped
                            // from the map, while a running one is cancelled.
                            if ((startValues != null || endValues != null)
                                    && info.transition.isTransitionRequired(oldValues, endValues)) {
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
            // Animators are built from both full captures plus the paired lists, then started.
            transition.createAnimators(sceneRoot, transition.startValues, transition.endValues,
                    transition.startValuesList, transition.endValuesList);
            transition.runAnimators();
            return true;
        }

        /**
         * Called from both callbacks, so whichever fires first unregisters both the pre-draw and
         * the attach-state listener.
         */
        private void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The root left its window before drawing. Clearing its pending entry lets a later
            // beginDelayedTransition run on it, the transitions paused for it are resumed, and the
            // clone's captured values are cleared.
            removeListeners();
            sPendingSceneRoots.remove(sceneRoot);
            final ArrayList<TransitionEvent> runningTransitions = getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (TransitionEvent runningTransition : runningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            transition.clearValues(true);
        }
    }

    /**
     * Returns this thread's map, or creates and stores a new empty one when none was stored or the
     * weak reference was cleared; entries survive only while something holds the map strongly.
     */
    public static ArrayMap<ViewGroup, ArrayList<TransitionEvent>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<TransitionEvent>>> runningTransitions =
                sRunningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<TransitionEvent>> transitions = null;

        if (runningTransitions != null) {
            transitions = runningTransitions.get();
        }
        if (transitions == null) {
            transitions = new ArrayMap<>();
            runningTransitions = new WeakReference(transitions);
            sRunningTransitions.set(runningTransitions);
        }
        return transitions;
    }

    /**
     * Does nothing when the root is already pending or not yet laid out. For example, two calls
     * before the next frame start only the first transition.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, TransitionEvent transition) {
        if (sPendingSceneRoots.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }
        sPendingSceneRoots.add(sceneRoot);
        TransitionEvent transitionClone = (transition != null)
                ? transition.clone()
                : DEFAULT_TRANSITION.clone();
        ArrayList<TransitionEvent> currentTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
        int numOldTransitions = (currentTransitions == null) ? 0 : currentTransitions.size();
        // Existing transitions on this root are paused before the start capture, and onPreDraw
        // resumes them later.
        for (int i = 0; i < numOldTransitions; i++) {
            TransitionEvent oldTransition = currentTransitions.get(i);
            oldTransition.pause(sceneRoot);
        }
        if (transitionClone != null) {
            transitionClone.captureValues(sceneRoot, true);
        }
        Scene previousScene = (Scene) sceneRoot.getTag(R.id.transition_current_scene);
        // a current scene on the root is not supported here
        if (previousScene != null) {
            throw new NullPointerException();
        }
        sceneRoot.setTag(R.id.transition_current_scene, null);
        if (transitionClone != null) {
            // One listener is registered per accepted call; it also listens for attach-state
            // changes so that a detach before the pre-draw cleans up.
            PreDrawListener listener = new PreDrawListener(transitionClone, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }
}
