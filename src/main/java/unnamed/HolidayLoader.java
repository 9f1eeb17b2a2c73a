/*
 * Lists this year's coming statutory holidays with their day counts, taken from the calendar
 * library's holiday table. A first pass collects the targets that have make-up work days. A second
 * pass keeps one countdown per holiday target, skipping work entries and targets already past.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.HolidayCountDown;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The statutory holidays still ahead this year, one per holiday, with the days left. */
public class HolidayLoader {

    public List<HolidayCountDown> load() {
        Calendar today = Calendar.getInstance(TimeZones.ZONE);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZones.ZONE);
        List<HolidayCountDown> result = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        Set<String> withWorkDays = new LinkedHashSet<>();
        List<Holiday> holidays = HolidayUtil.getHolidays(today.get(Calendar.YEAR));
        for (Holiday h : holidays) {
            if (h.isWork()) withWorkDays.add(h.getTarget());
        }
        for (Holiday h : holidays) {
            // Each day off points at its holiday's own date (target); one row per target.
            if (h.isWork() || !seen.add(h.getTarget())) continue;
            try {
                // Today and the parsed target are both midnights in TimeZones.ZONE, so diff is
                // whole days. A target three days ahead gives 259,200,000 ms and toDays yields 3;
                // a target of today gives 0 and is kept.
                long diff = format.parse(h.getTarget()).getTime() - today.getTimeInMillis();
                if (diff < 0) continue;
                int days = (int) TimeUnit.MILLISECONDS.toDays(diff);
                result.add(new HolidayCountDown(days, new HolidayEntry(h.getTarget(), h.getName(), withWorkDays.contains(h.getTarget()), h.getTarget())));
            } catch (ParseException ignored) {
            }
        }
        return result;
    }
}
