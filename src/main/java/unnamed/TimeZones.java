/*
 * Holds one fixed zone, Asia/Shanghai, independent of the device's own zone.
 */
package unnamed;

import java.util.TimeZone;

/** The time zone of the Chinese calendar. */
public final class TimeZones {
    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private TimeZones() {
    }
}
