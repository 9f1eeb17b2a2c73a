package unnamed;

/**
 * The quick-start rows, as QuickStartRowsSetting.
 */
public class FeatureItemE extends QuickStartRowsSetting {

    public FeatureItemE(DesignPanels.DesignHolder dispatcher) {
        super(dispatcher);
    }
}
