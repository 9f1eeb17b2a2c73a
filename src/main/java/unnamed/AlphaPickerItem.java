package unnamed;

/**
 * The background colour's alpha, as BubbleAlphaTab.
 */
public class AlphaPickerItem extends BubbleAlphaTab {

    public AlphaPickerItem(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
