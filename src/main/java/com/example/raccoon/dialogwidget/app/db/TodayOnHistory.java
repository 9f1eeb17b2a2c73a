/*
 * Caches one history event as a LitePal row. createTime is set to the moment the object is built,
 * and the text setters return this for chaining.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * An event of this day in history; createTime is the time the row was made.
 */
public class TodayOnHistory extends LitePalSupport {

    private String eId;
    private String title;
    private String date;
    /**
     * Filled once per construction. setCreateTime replaces it, but it returns void, so it cannot
     * sit inside a setter chain.
     */
    private Date createTime = new Date();

    public String geteId() {
        return eId;
    }

    public TodayOnHistory seteId(String eId) {
        this.eId = eId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TodayOnHistory setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDate() {
        return date;
    }

    public TodayOnHistory setDate(String date) {
        this.date = date;
        return this;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
