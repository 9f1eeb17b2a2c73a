/*
 * Pairs a holiday entry with a countdown number. Both fields are public and are also exposed
 * through getters, and toString prints the holiday by its name field.
 */
package com.example.raccoon.dialogwidget.app.bean;

import unnamed.HolidayEntry;

public class HolidayCountDown {

    public int countDown;

    public HolidayEntry holiday;

    public HolidayCountDown(int countDown, HolidayEntry holiday) {
        this.countDown = countDown;
        this.holiday = holiday;
    }

    public int getCountDown() {
        return countDown;
    }

    public HolidayEntry getHoliday() {
        return holiday;
    }

    @Override
    public String toString() {
        return "HolidayCountDown{" +
                "countDown=" + countDown +
                ", holiday=" + holiday.name +
                '}';
    }
}
