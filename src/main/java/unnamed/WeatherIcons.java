package unnamed;

/** WeatherIconResolver under the name ClockView uses. */
public final class WeatherIcons {

    private WeatherIcons() {
    }

    public static int getIconResId(String server, String code) {
        return WeatherIconResolver.getIconResId(server, code);
    }
}
