package unnamed;

/**
 * The text size of the time clock (S.fontSize).
 */
public class FontSpacingItem extends SeparatorItem {

    public FontSpacingItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
