package unnamed;

/**
 * The app range, as CardTabItemC.
 */
public class CardTabSecondItem extends CardTabItemC {

    public CardTabSecondItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
