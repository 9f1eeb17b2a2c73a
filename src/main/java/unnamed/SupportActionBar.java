package unnamed;

import androidx.appcompat.app.ActionBar;

/** The support action bar of a compat delegate. */
public abstract class SupportActionBar extends ActionBar {
}
