package unnamed;

import java.util.TimeZone;

/**
 * A class with a timestamp and a time zone.
 */
@SuppressWarnings("WeakerAccess")
public class ZonedTimestamp {
    /**
     * Shared instance with no timestamp and no zone.
     */
    public static final ZonedTimestamp EMPTY = new ZonedTimestamp(null, null);

    public final Long timestamp = null;
    public final TimeZone zone = null;

    /** The arguments are not stored; both fields always stay null. */
    public ZonedTimestamp(Long timestamp, TimeZone zone) {
    }

}
