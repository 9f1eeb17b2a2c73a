package unnamed;

/**
 * Holder of the DesignHolder name of the tab dispatcher.
 */
public class DesignPanels {
    public static class DesignHolder extends DesignAdapter.DesignHolder {
    }
}
