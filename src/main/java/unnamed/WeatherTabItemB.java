package unnamed;

/**
 * The weather's city id, as WeatherTabSecondItem.
 */
public class WeatherTabItemB extends WeatherTabSecondItem {

    public WeatherTabItemB(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
