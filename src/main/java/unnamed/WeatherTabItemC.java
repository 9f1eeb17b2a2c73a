package unnamed;

/**
 * The weather update, as WeatherTabThirdItem.
 */
public class WeatherTabItemC extends WeatherTabThirdItem {

    public WeatherTabItemC(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
