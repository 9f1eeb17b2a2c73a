package unnamed;

/**
 * Holder of the DesignHolder name of the tab dispatcher.
 */
public class DesignItem {
    public static class DesignHolder extends ListenerDispatcher {
    }
}
