/*
 * An immutable value, set once in the constructor and read through getters. checkIn and start are
 * independent flags, so a day can be both the first day and checked in.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * One day of the check-in calendar: day and lunar texts, checked in that day, and the first day.
 */
public class CheckInCalendarItem {

    private final String day;
    private final String lunarDay;
    private final boolean checkIn;
    private final boolean start;

    public CheckInCalendarItem(String day, String lunarDay, boolean checkIn, boolean start) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.checkIn = checkIn;
        this.start = start;
    }

    public String getDay() {
        return day;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public boolean isStart() {
        return start;
    }
}
