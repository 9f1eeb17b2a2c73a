/*
 * One static lookup of the NavController that owns a view.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Navigation lookups of the main screen.
 */
public class NavigationUtils {

    /** The NavController of the nav host the view belongs to (null-safe callers check it). */
    public static NavController findNavController(View view) {
        // Walks up from the view to the nearest one with a NavController; if there is none, the
        // library throws IllegalStateException.
        return Navigation.findNavController(view);
    }
}
