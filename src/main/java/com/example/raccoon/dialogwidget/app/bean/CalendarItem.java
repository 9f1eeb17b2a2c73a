/*
 * An immutable holder for one grid cell: every value is set once in the constructor and read back
 * through getters. Nothing is validated, so a negative count or a null text is stored as given.
 * Callers should check isCurrentMonth before treating time as a real date.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * One cell of a month grid: the day and lunar texts, the day's start in ms, its to-do count, and
 * whether it belongs to the shown month (padding cells are empty, with time 0).
 */
public class CalendarItem {

    private final String day;
    private final String lunarDay;
    private final long time;
    private final int todoCount;
    private final boolean currentMonth;

    public CalendarItem(String day, String lunarDay, long time, int todoCount, boolean currentMonth) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.time = time;
        this.todoCount = todoCount;
        this.currentMonth = currentMonth;
    }

    public String getDay() {
        return day;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public long getTime() {
        return time;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
