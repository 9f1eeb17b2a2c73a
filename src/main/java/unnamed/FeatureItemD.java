package unnamed;

/**
 * The quick-start columns, as QuickStartColumnsSetting.
 */
public class FeatureItemD extends QuickStartColumnsSetting {

    public FeatureItemD(DesignPanels.DesignHolder dispatcher) {
        super(dispatcher);
    }
}
