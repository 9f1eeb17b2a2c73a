/*
 * Holds one holiday record, with its name, date, related date and a make-up workday flag, keeping
 * both dates in dashed form.
 */
package unnamed;

/**
 * 假期条目
 */
public class HolidayEntry {

    /**
     * 名称
     */
    public String name;
    /**
     * 日期
     */
    public String date;
    /**
     * 关联日期
     */
    public String relatedDate;
    /**
     * 是否有调休
     */
    public boolean compensatory;

    public HolidayEntry() {}

    public HolidayEntry(String date, String name, boolean compensatory, String relatedDate) {
        // A date with no dash is read as eight digits, so abcdefgh becomes abcd-ef-gh. A shorter
        // string throws StringIndexOutOfBoundsException, and a null one throws
        // NullPointerException.
        if (!date.contains("-")) {
            this.date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
        } else {
            this.date = date;
        }
        this.name = name;
        this.compensatory = compensatory;
        // relatedDate goes through the same conversion, so it must not be null either.
        if (!relatedDate.contains("-")) {
            this.relatedDate = relatedDate.substring(0, 4) + "-" + relatedDate.substring(4, 6) + "-" + relatedDate.substring(6);
        } else {
            this.relatedDate = relatedDate;
        }
    }

    @Override
    public String toString() {
        // The make-up marker is appended directly after the name, with no space.
        return date + " " + name + (compensatory ? "调休" : "") + " " + relatedDate;
    }
}
