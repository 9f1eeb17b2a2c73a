package unnamed;

/**
 * The picked apps, as CardTabItemB.
 */
public class CardTabFirstItem extends CardTabItemB {

    public CardTabFirstItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
