/*
 * The grid and lunar methods are instance methods, while the copy methods are static. The alias
 * methods only forward, so changes in behaviour belong in copy, buildMonthDays and lunarText.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Copies text (copy, copyText and copyToClipboard are one job), and builds month grids
 * (getMonthDays is buildMonthDays, getLunarDayName is lunarText).
 */
public class ClipboardUtil {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no error is raised.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(Context context, String text) {
        copy(context, text);
    }

    public static void copyToClipboard(Context context, String text) {
        copy(context, text);
    }

    /**
     * The days of a month (1-based), led by null cells so that the first day falls in its week
     * column; firstDay 0 starts the week on Sunday, 1 on Monday.
     */
    public List<CalendarDay> buildMonthDays(int year, int month, int firstDay) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Clearing drops the current time fields, so only the date set next counts.
        c.clear();
        // Calendar months count from 0, hence month - 1.
        c.set(year, month - 1, 1);
        // Example: a month starting on Wednesday has DAY_OF_WEEK 4, so firstDay 0 gives
        // (4-1-0+7)%7 = 3 blank cells and firstDay 1 gives 2; a Sunday start with firstDay 1 gives
        // 6.
        int lead = (c.get(Calendar.DAY_OF_WEEK) - 1 - firstDay + 7) % 7;
        for (int i = 0; i < lead; i++) days.add(null);
        // The real month length, such as 29 for February in a leap year.
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) days.add(new CalendarDay(year, month, d));
        return days;
    }

    public List<CalendarDay> getMonthDays(int year, int month, int firstDay) {
        return buildMonthDays(year, month, firstDay);
    }

    /** The lunar day of a solar date (month 1-based), e.g. "初五". */
    public String lunarText(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getDayInChinese();
    }

    public String getLunarDayName(int year, int month, int day) {
        return lunarText(year, month, day);
    }
}
