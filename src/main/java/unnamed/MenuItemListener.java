/*
 * Callback pair that receives the menu builder and item when an item is selected or highlighted.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    void onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

    void onMenuItemHighlighted(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
