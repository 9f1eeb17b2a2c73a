/*
 * Builds request parameters from ApiConfig. getParams starts a new map holding the token, if there
 * is one. today adds the current month and day to such a map. BASE_URL and the token both come
 * from ApiConfig; the class keeps no state of its own.
 */
package unnamed;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters for the backend (ApiConfig): the token, as a map for query strings or as the
 * Authorization value, and today's date for the history endpoint.
 */
public final class TimeProvider {
    public static final String BASE_URL = ApiConfig.BASE_URL;
    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public static String getToken() {
        return ApiConfig.getToken();
    }

    public static String getAuthorization() {
        // Returns the same bare token as getToken, with no scheme prefix.
        return getToken();
    }

    /** The query parameters of a signed request: the token, when someone is signed in. */
    public static Map<String, String> getParams() {
        // A new map on every call, so callers can add keys, as today() does, without affecting
        // each other.
        Map<String, String> params = new HashMap<>();
        String token = getToken();
        if (token != null) params.put("token", token);
        return params;
    }

    /** The query parameters for today: date as month/day, e.g. 3/27. */
    public static Map<String, String> today() {
        Calendar now = Calendar.getInstance();
        Map<String, String> params = getParams();
        // Calendar months start at 0, hence the +1. Neither part is zero-padded, and the device's
        // default time zone decides the date.
        params.put("date", (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH));
        return params;
    }
}
