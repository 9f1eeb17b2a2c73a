/*
 * Holds one static WeakHashMap from view to property animator, so an entry goes away once its view
 * is no longer strongly reachable.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** The views' property animators, held weakly by view (ViewCompat's map). */
public class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewPropertyAnimatorMap = new WeakHashMap<>();
}
