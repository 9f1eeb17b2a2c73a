package unnamed;

/**
 * Destination ids of the main screen's navigation graph (res/xml/main_navigation.xml).
 */
public class NavigationIds {
    /** The Home tab, the start destination; MainActivity's default "navigate_id". */
    public static final int DEFAULT_TAB = R.id.nav_home;
}
