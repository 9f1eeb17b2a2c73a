package unnamed;

/**
 * Holder of the ListenerDispatcher name of the tab dispatcher.
 */
public class SettingPanels {
    public static class ListenerDispatcher extends DesignPanels.DesignHolder {
    }
}
