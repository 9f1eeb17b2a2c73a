/*
 * Keeps a bottom navigation bar's checked item in step with the navigation controller's current
 * destination. It is registered as a destination listener and holds the bar only weakly, so a bar
 * that is gone is not kept alive and unregisters the listener on the next change.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Checks the bottom navigation item of the current destination (or of a graph holding it); drops
 * itself once the view is gone.
 */
public class BottomNavSync implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> viewRef;
    public final NavController navController;

    public BottomNavSync(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        // Once the bar has been collected, the listener removes itself so it stops running for a
        // view that no longer exists.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Menu items are tried in menu order, and for each one the destination and then each
            // parent graph; the first match wins, and with no match the checked item stays as it
            // was.
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
