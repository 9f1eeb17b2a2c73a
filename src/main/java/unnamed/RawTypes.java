/*
 * Holds two unrelated helpers. The instance methods keep a view's own alpha in a tag while a
 * transition runs. The transition then reads and writes an alpha relative to that saved value.
 * prepareTransition must come before the get and set calls, and finishTransition after them. The
 * static rawTypeOf reduces any reflective Type to the Class it erases to, by recursion.
 */
package unnamed;

import android.view.View;

import androidx.transition.R;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Two jobs under one name: the transition alpha helpers of androidx.transition's ViewUtilsBase
 * (instance methods, the view's own alpha saved in a tag while a transition runs), and the static
 * rawTypeOf that JsonUtils uses to pick a converter.
 */
public class RawTypes {

    /** Saves the view's own alpha before a transition changes it. */
    public void prepareTransition(View view) {
        // Saves only once, so a second prepare during a running transition keeps the first,
        // untouched alpha.
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }
    }

    /** Forgets the saved alpha of a view left visible. */
    public void finishTransition(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    public float getTransitionAlpha(View view) {
        Float saved = (Float) view.getTag(R.id.save_non_transition_alpha);
        // Divides out the saved alpha: a view saved at 0.5 and now at 0.25 reports 0.5.
        return saved != null ? view.getAlpha() / saved : view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        Float saved = (Float) view.getTag(R.id.save_non_transition_alpha);
        // Multiplies in the saved alpha: with 0.8 saved, a transition alpha of 0.5 sets 0.4 on the
        // view.
        view.setAlpha(saved != null ? saved * alpha : alpha);
    }

    /** The class a type erases to: List for List<String>, String[] for T[] with T a String. */
    public static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawTypeOf(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            // Builds an empty array of the component's raw class only to get its array class, so
            // List<String>[] gives List[].
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Uses the first upper bound, so "? extends Number" gives Number and a bare "?" gives
            // Object.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            // Likewise the first bound of a type variable: T extends Comparable<T> gives
            // Comparable.
            return rawTypeOf(((TypeVariable<?>) type).getBounds()[0]);
        }
        // Any other Type implementation falls back to Object.
        return Object.class;
    }
}
