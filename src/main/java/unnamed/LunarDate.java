/*
 * Converts a Date once, in the constructor, to its lunar date; the year indexes and the name
 * lookups all come from that one result.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;

/** The lunar date of a day: month and day names, and the year's stem, branch and animal indexes (0-based). */
public class LunarDate {
    public final Lunar lunar;
    public final int stemIndex;
    public final int branchIndex;
    public final int animalIndex;

    public LunarDate(Date date) {
        lunar = Lunar.fromDate(date);
        stemIndex = lunar.getYearGanIndex();
        branchIndex = lunar.getYearZhiIndex();
        // Taken from the same branch index, so animalIndex always equals branchIndex.
        animalIndex = lunar.getYearZhiIndex();
    }

    /** "正", "二" ... "腊", with "闰" for a leap month. */
    public String getMonthName() {
        return lunar.getMonthInChinese();
    }

    /** "初一" ... "三十". */
    public String getDayName() {
        return lunar.getDayInChinese();
    }
}
