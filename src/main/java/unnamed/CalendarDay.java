/*
 * Stores one calendar date along with a Calendar set to the start of that day.
 */
package unnamed;

import java.util.Calendar;

/** One day cell of a month grid: its start time and its date (month 1-based), under both field names. */
public class CalendarDay {
    public final Calendar calendar;
    public final int year, month, day;
    public final int iYear, iMonth, iDay;

    public CalendarDay(int year, int month, int day) {
        calendar = Calendar.getInstance();
        // clear() zeroes the time fields, and month - 1 converts to Calendar's zero-based months,
        // so month 3 is stored as field value 2.
        calendar.clear();
        calendar.set(year, month - 1, day);
        this.year = iYear = year;
        this.month = iMonth = month;
        this.day = iDay = day;
    }
}
