/*
 * Builds the reminder text from the current clock on each toString call, with no stored state. The
 * lines are joined with <br> tags.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.HolidayCountDown;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The touch-fish reminder: today's date, the days to the weekend and to this year's holidays
 * ahead (HolidayLoader), as HTML lines. texts are the secondary lines shown one at a time.
 */
public class FishText {

    public static final String[] texts = {
            "工作再忙，也别忘了起身喝杯水。",
            "看看窗外，让眼睛休息一会儿。",
            "伸个懒腰，活动一下肩膀和脖子。",
            "离下班又近了一点。",
            "按时吃饭，早点休息。"
    };

    @Override
    public String toString() {
        Calendar today = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("今天是").append(new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date()));
        // Calendar counts Sunday as 1 and Saturday as 7, so on a weekday the gap is 7 minus the
        // day. Monday (2) gives 5 days and Friday (6) gives 1.
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            sb.append("<br>今天是周末");
        } else {
            sb.append("<br>距离周末还有").append(Calendar.SATURDAY - dayOfWeek).append("天");
        }
        // A new HolidayLoader is made on every call, and each holiday it returns adds one line, in
        // the order given.
        for (HolidayCountDown h : new HolidayLoader().load()) {
            sb.append("<br>距离").append(h.getHoliday().name).append("还有").append(h.getCountDown()).append("天");
        }
        return sb.toString();
    }
}
