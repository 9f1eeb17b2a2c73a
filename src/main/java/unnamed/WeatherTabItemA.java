package unnamed;

/**
 * The weather's city name, as WeatherTabFirstItem.
 */
public class WeatherTabItemA extends WeatherTabFirstItem {

    public WeatherTabItemA(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
