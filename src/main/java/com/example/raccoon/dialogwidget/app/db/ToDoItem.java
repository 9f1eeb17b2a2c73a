/*
 * Stores one to-do as a LitePal row grouped by guid, with a status and two long times. getList
 * loads one list by that guid.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A to-do of the list with the given guid; status 0 is open.
 */
public class ToDoItem extends LitePalSupport {

    private String guid;
    private String title;
    private int status;
    private long createTime;
    /**
     * Reads 0 until set, like createTime.
     */
    private long calendarTime;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(long calendarTime) {
        this.calendarTime = calendarTime;
    }

    /**
     * Binds guid to the ? placeholder, so no quoting is needed. Returns open and closed items
     * alike, in no order given here.
     */
    public static List<ToDoItem> getList(String guid) {
        return LitePal.where("guid = ?", guid).find(ToDoItem.class);
    }
}
