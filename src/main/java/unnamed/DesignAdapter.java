package unnamed;

/**
 * Holder of the DesignHolder name of the tab dispatcher.
 */
public class DesignAdapter {
    public static class DesignHolder extends DesignItem.DesignHolder {
    }
}
