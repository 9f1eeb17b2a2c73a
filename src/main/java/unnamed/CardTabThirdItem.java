package unnamed;

/**
 * The icon pack, as CardTabItemD.
 */
public class CardTabThirdItem extends CardTabItemD {

    public CardTabThirdItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
