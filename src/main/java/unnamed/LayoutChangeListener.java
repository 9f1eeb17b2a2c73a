/*
 * Callback receiving a view and its new left, top, right and bottom bounds.
 */
package unnamed;

import android.view.View;

public interface LayoutChangeListener {

    void onLayoutChanged(View v, int left, int top, int right, int bottom);
}
