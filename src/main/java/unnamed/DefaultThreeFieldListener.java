package unnamed;

/**
 * The listener of a ThreeFieldDialog that only closes (DismissClickListener2).
 */
public class DefaultThreeFieldListener implements ThreeFieldDialog.Listener {
}
