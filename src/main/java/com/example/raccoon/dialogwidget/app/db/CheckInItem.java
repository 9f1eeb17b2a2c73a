/*
 * A LitePal record of a check-in item, holding a uid and a title. getList loads every stored item
 * in one query, with no filter or ordering applied.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A check-in item; its logs carry its uid as guid.
 */
public class CheckInItem extends LitePalSupport {

    private String uid;
    private String title;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static List<CheckInItem> getList() {
        return LitePal.findAll(CheckInItem.class);
    }
}
