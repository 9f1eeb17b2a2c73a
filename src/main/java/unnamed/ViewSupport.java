/*
 * Keeps its own static weak map from views to property animators, and forwards the
 * styleable-attribute call to androidx.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

/** The ViewCompat calls of appcompat's tint helpers. */
public class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> propertyAnimators = new WeakHashMap<>();

    /** Keeps the attributes a view was styled with, for the layout inspector (API 29 and up). */
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs,
                                                     TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // The androidx class is named in full because this package declares a ViewCompat of its
        // own, and a plain import would clash with it. All seven arguments are passed through
        // unchanged.
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray,
                defStyleAttr, defStyleRes);
    }
}
