package unnamed;

/**
 * Tests whether a given item matches.
 */
public interface WidgetFilter {

    /**
     * Implementations decide what matching means for the given item.
     */
    boolean matches(Disposable disposable);

}
