package unnamed;

import androidx.appcompat.app.ActionBarDrawerToggle;

/** The drawer toggle delegate a compat delegate hands out. */
public interface DrawerToggleDelegate extends ActionBarDrawerToggle.Delegate {
}
