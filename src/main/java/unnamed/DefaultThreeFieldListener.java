package unnamed;

/**
 * The listener of a ThreeFieldDialog that only closes (ThreeFieldCancelListener).
 */
public class DefaultThreeFieldListener implements ThreeFieldDialog.Listener {
}
