package unnamed;

/**
 * The font style of the time clock (S.fontType).
 */
public class FontStyleItem extends SwitchItem {

    public FontStyleItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
