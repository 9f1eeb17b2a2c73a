/*
 * Drives a transition in three stages. First, captureValues fills the start and end maps from a
 * view tree. Next, createAnimators walks two index-paired lists of start and end values and queues
 * an animator for each changed pair. Finally, runAnimators starts the queued animators. The paired
 * lists startValuesList and endValuesList are only cleared here, so they must be set from outside
 * before matching can find anything. All transitions on a thread share one map of running
 * animators, which lets pause and resume find the animators that belong to a transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * androidx.transition.Transition as the transition fragments use it (BeginTransitionHelper,
 * AnimatorCollector, the listeners): captures values over a scene root, creates animators for the
 * changed views and runs them, with pause, resume and cancel. It keeps no target or exclude lists,
 * so every view is a valid target.
 */
public abstract class TransitionEvent implements Cloneable {
    public static final int MATCH_INSTANCE = 1;
    public static final int MATCH_NAME = 2;
    public static final int MATCH_ID = 3;
    public static final int MATCH_ITEM_ID = 4;

    /**
     * Created lazily per thread by getRunningAnimators, so transitions on one thread share a map
     * and other threads never see it.
     */
    private static final ThreadLocal<RunningAnimatorMap> sRunningAnimators = new ThreadLocal<>();

    /**
     * clone copies only this reference, so a clone and its source share one array; changing an
     * element affects both.
     */
    public int[] matchOrder = {MATCH_NAME, MATCH_INSTANCE, MATCH_ID, MATCH_ITEM_ID};
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    /**
     * Index-paired with endValuesList: entry i of each list belongs to the same view, and a side
     * is null for a view found in only one scene.
     */
    public ArrayList<TransitionValues> startValuesList;
    public ArrayList<TransitionValues> endValuesList;
    /** Animators that have started and not yet ended. */
    public ArrayList<Animator> mCurrentAnimators = new ArrayList<>();
    /** Animators created by createAnimators, waiting for runAnimators. */
    public ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Listener> listeners;
    /**
     * Counts start() calls not yet matched by end(). Listeners hear start on the step up from zero
     * and end on the step back to zero.
     */
    public int numInstances;
    public boolean paused;
    /**
     * Set when numInstances returns to zero and cleared by the next first start. While it is set,
     * pause and resume leave the animators alone.
     */
    public boolean ended;

    /**
     * Subclasses put properties into values.values under their own keys; isTransitionRequired
     * compares exactly the keys of the start side.
     */
    public abstract void captureStartValues(TransitionValues values);

    public abstract void captureEndValues(TransitionValues values);

    /** The animator for one view's start and end values (either may be null), or null for none. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        return null;
    }

    /** The animators of all transitions on this thread, with what each animates. */
    public static RunningAnimatorMap getRunningAnimators() {
        RunningAnimatorMap map = sRunningAnimators.get();
        if (map == null) {
            map = new RunningAnimatorMap();
            sRunningAnimators.set(map);
        }
        return map;
    }

    public boolean isValidTarget(View view) {
        return true;
    }

    public TransitionEvent addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public TransitionEvent removeListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        return this;
    }

    /** Captures start (or end) values of the root and every view below it. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        // Clearing first drops the earlier capture and that side's paired list, so stale pairs are
        // not reused.
        clearValues(start);
        captureHierarchy(sceneRoot, start);
    }

    /**
     * Walks the tree depth-first, each parent before its children. Every view gets a new
     * TransitionValues filled by the subclass.
     */
    private void captureHierarchy(View view, boolean start) {
        TransitionValues values = new TransitionValues(view);
        if (start) {
            captureStartValues(values);
        } else {
            captureEndValues(values);
        }
        TransitionValuesMaps maps = start ? startValues : endValues;
        maps.viewValues.put(view, values);
        int id = view.getId();
        if (id >= 0) {
            // A duplicated id or name maps to null, so neither view is matched by it.
            maps.idValues.put(id, maps.idValues.indexOfKey(id) >= 0 ? null : view);
        }
        String name = view.getTransitionName();
        if (name != null) {
            maps.nameValues.put(name, maps.nameValues.containsKey(name) ? null : view);
        }
        // Only direct children of a ListView whose adapter has stable ids get an item id. A later
        // view with the same item id replaces an earlier one.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            if (list.getAdapter() != null && list.getAdapter().hasStableIds()) {
                maps.itemIdValues.put(list.getItemIdAtPosition(list.getPositionForView(view)), view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    public void clearValues(boolean start) {
        if (start) {
            startValues = new TransitionValuesMaps();
            startValuesList = null;
        } else {
            endValues = new TransitionValuesMaps();
            endValuesList = null;
        }
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values paired with the view's values on the other side, or null. */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList<TransitionValues> lookIn = viewInStart ? startValuesList : endValuesList;
        if (lookIn == null) {
            return null;
        }
        // The search stops at the first null entry and returns null, even if the view appears
        // later in the list.
        for (int i = 0; i < lookIn.size(); i++) {
            TransitionValues values = lookIn.get(i);
            if (values == null) {
                return null;
            }
            if (values.view == view) {
                // The partner sits at the same index in the other list. For example, a view at
                // startValuesList[2] gets endValuesList[2], which may be null.
                return (viewInStart ? endValuesList : startValuesList).get(i);
            }
        }
        return null;
    }

    /** True when both sides exist and a captured value differs. */
    public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
        if (start == null || end == null) {
            return false;
        }
        // Only keys present in start are compared, and a key missing from end reads as null. For
        // example, alpha 1.0 against 0.5 needs a transition, while equal values everywhere do not.
        for (String key : start.values.keySet()) {
            if (!SimpleArrayMap.equal(start.values.get(key), end.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * endList must hold at least as many entries as startList, since the same index is read from
     * both. Pairs that are empty on both sides or unchanged are skipped, so a view present in only
     * one scene always reaches createAnimator.
     */
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startMaps, TransitionValuesMaps endMaps,
                                ArrayList<TransitionValues> startList, ArrayList<TransitionValues> endList) {
        RunningAnimatorMap runningAnimators = getRunningAnimators();
        for (int i = 0; i < startList.size(); i++) {
            TransitionValues start = startList.get(i);
            TransitionValues end = endList.get(i);
            if ((start == null && end == null)
                    || (start != null && end != null && !isTransitionRequired(start, end))) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                // The running map records the end view when there is one, else the start view,
                // together with the values from that same side.
                View view = end != null ? end.view : start.view;
                runningAnimators.put(animator,
                        new AnimationInfo(view, new WindowIdApi18(sceneRoot), end != null ? end : start, this));
                animators.add(animator);
            }
        }
    }

    /** Starts the created animators that are still in the running map. */
    public void runAnimators() {
        // The outer start and end keep numInstances above zero while the loop runs. This stops an
        // animator that ends during its own start from firing onTransitionEnd early. With nothing
        // queued, the transition starts and ends at once.
        start();
        RunningAnimatorMap runningAnimators = getRunningAnimators();
        for (Animator animator : animators) {
            // An animator that is no longer in the running map is dropped without being started.
            if (runningAnimators.containsKey(animator)) {
                // Each started animator holds one instance, which the end listener below releases.
                start();
                animator.addListener(new AnimatorCollector(this, runningAnimators));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        end();
                        // Removing itself keeps a later run of the same animator from calling
                        // end() a second time.
                        animation.removeListener(this);
                    }
                });
                animator.start();
            }
        }
        animators.clear();
        end();
    }

    public void start() {
        // For example, with two queued animators the count goes 1, 2, 3, drops to 2 at the close
        // of runAnimators, and reaches 0 as both finish. So start and end each fire exactly once.
        if (numInstances == 0) {
            for (Listener listener : copyListeners()) {
                listener.onTransitionStart(this);
            }
            ended = false;
        }
        numInstances++;
    }

    public void end() {
        numInstances--;
        if (numInstances == 0) {
            for (Listener listener : copyListeners()) {
                listener.onTransitionEnd(this);
            }
            ended = true;
        }
    }

    public void cancel() {
        // Walks backwards so that an animator whose cancel removes it from mCurrentAnimators does
        // not shift the entries still to visit. Listeners hear the cancel even when no animator is
        // running.
        for (int i = mCurrentAnimators.size() - 1; i >= 0; i--) {
            mCurrentAnimators.get(i).cancel();
        }
        for (Listener listener : copyListeners()) {
            listener.onTransitionCancel(this);
        }
    }

    /** Pauses this transition's animators in the root's window. */
    public void pause(View sceneRoot) {
        // Pause is ignored once the transition has ended. Otherwise paused is set even if no
        // animator matches the window.
        if (!ended) {
            for (Animator animator : animatorsIn(sceneRoot)) {
                animator.pause();
            }
            for (Listener listener : copyListeners()) {
                listener.onTransitionPause(this);
            }
            paused = true;
        }
    }

    public void resume(View sceneRoot) {
        // If the transition ended while paused, the flag is cleared without resuming animators or
        // telling listeners.
        if (paused) {
            if (!ended) {
                for (Animator animator : animatorsIn(sceneRoot)) {
                    animator.resume();
                }
                for (Listener listener : copyListeners()) {
                    listener.onTransitionResume(this);
                }
            }
            paused = false;
        }
    }

    /**
     * Walks the running map from last to first. It keeps the animators of this transition that
     * have a view and whose recorded window equals the root's window.
     */
    private ArrayList<Animator> animatorsIn(View sceneRoot) {
        ArrayList<Animator> result = new ArrayList<>();
        RunningAnimatorMap runningAnimators = getRunningAnimators();
        WindowIdApi18 windowId = new WindowIdApi18(sceneRoot);
        for (int i = runningAnimators.mSize - 1; i >= 0; i--) {
            AnimationInfo info = runningAnimators.valueAt(i);
            if (info.view != null && info.transition == this && windowId.equals(info.windowId)) {
                result.add(runningAnimators.keyAt(i));
            }
        }
        return result;
    }

    /**
     * Callbacks iterate a copy, so a listener may add or remove listeners during its own callback.
     */
    private ArrayList<Listener> copyListeners() {
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }

    /** A copy with no captured values, animators or shared listener list. */
    @Override
    public TransitionEvent clone() {
        try {
            // super.clone copies fields shallowly, so numInstances, paused and ended carry over to
            // the clone unchanged.
            TransitionEvent clone = (TransitionEvent) super.clone();
            clone.animators = new ArrayList<>();
            clone.mCurrentAnimators = new ArrayList<>();
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            clone.startValuesList = null;
            clone.endValuesList = null;
            clone.listeners = listeners == null ? null : new ArrayList<>(listeners);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public interface Listener {
        void onTransitionStart(TransitionEvent transition);

        void onTransitionEnd(TransitionEvent transition);

        void onTransitionCancel(TransitionEvent transition);

        void onTransitionPause(TransitionEvent transition);

        default void onTransitionResume(TransitionEvent transition) {
        }
    }

    /** What a running animator animates: the view, its window, its values and its transition. */
    public static class AnimationInfo {
        public final View view;
        public final WindowIdImpl windowId;
        public final TransitionValues values;
        public final TransitionEvent transition;

        public AnimationInfo(View view, WindowIdImpl windowId, TransitionValues values, TransitionEvent transition) {
            this.view = view;
            this.windowId = windowId;
            this.values = values;
            this.transition = transition;
        }
    }
}
