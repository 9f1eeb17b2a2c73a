/*
 * Indexes one side of a capture four ways so that views can be paired across scenes.
 * captureHierarchy stores null under any id or name shared by several views.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

/** Captured values of a scene, by view, by transition name, by view id and by list item id. */
public class TransitionValuesMaps {
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
    public final ArrayMap<String, View> nameValues = new ArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
}
