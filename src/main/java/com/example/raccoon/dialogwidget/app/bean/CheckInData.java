/*
 * A mutable row assembled field by field through setters. The item, today's flag and the count
 * each have a getter, while the log can only be set.
 */
package com.example.raccoon.dialogwidget.app.bean;

import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;

/**
 * One row of the check-in widget: the item, whether it is checked in today, the days checked in
 * over all years and this year's log (null when there is none).
 */
public class CheckInData {

    private CheckInItem checkInItem;
    /**
     * Defaults to false until setCheckInToday is called.
     */
    private boolean checkInToday;
    /**
     * A long count of days, which stays 0 until setCheckInCountDay is called.
     */
    private long checkInCountDay;
    private CheckInLog checkInLog;

    public CheckInItem getCheckInItem() {
        return checkInItem;
    }

    public void setCheckInItem(CheckInItem checkInItem) {
        this.checkInItem = checkInItem;
    }

    public boolean isCheckInToday() {
        return checkInToday;
    }

    public void setCheckInToday(boolean checkInToday) {
        this.checkInToday = checkInToday;
    }

    public long getCheckInCountDay() {
        return checkInCountDay;
    }

    public void setCheckInCountDay(long checkInCountDay) {
        this.checkInCountDay = checkInCountDay;
    }

    public void setCheckInLog(CheckInLog checkInLog) {
        this.checkInLog = checkInLog;
    }
}
