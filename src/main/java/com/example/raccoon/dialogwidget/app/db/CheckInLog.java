/*
 * Stores one check-in record as three LitePal columns, with guid and year naming the item and
 * year, and log holding the whole year as one string that callers parse and rewrite.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * The check-ins of one item in one year: twelve comma-separated months, one character per day of
 * the month (index = day), CHECK_IN where checked in.
 */
public class CheckInLog extends LitePalSupport {

    private String guid;
    private int year;
    private String log;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    /**
     * A char, so it is compared with one character of a month segment rather than with a string.
     */
    public static final char CHECK_IN = '1';
}
