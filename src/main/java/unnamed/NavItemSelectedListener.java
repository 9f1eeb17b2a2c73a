/*
 * Routes bottom navigation taps to the NavController, which navigates to the destination whose id
 * equals the tapped menu item's id.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation tab -> the destination with the item's id.
 */
public class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returns true when navigation succeeded; false keeps the bottom bar from marking the
        // tapped item as selected.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
