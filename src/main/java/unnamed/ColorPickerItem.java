package unnamed;

/**
 * The background colour (S.bubbleColor), as BubbleColorTab.
 */
public class ColorPickerItem extends BubbleColorTab {

    public ColorPickerItem(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
