/*
 * Caches one named value as a LitePal row of category, key, text value and creation Date. The
 * setters return this for chaining.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * A cached list as JSON, keyed by category ("baiduhot", "weibohot", "douyinhot") and key.
 */
public class HorizontalTable extends LitePalSupport {

    private String category;
    private String key;
    private String value;
    /**
     * Null until setCreateTime is called, because no default is assigned here.
     */
    private Date createTime;

    public String getCategory() {
        return category;
    }

    public HorizontalTable setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getKey() {
        return key;
    }

    public HorizontalTable setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * Any string is accepted; nothing here checks that it is valid JSON.
     */
    public HorizontalTable setValue(String value) {
        this.value = value;
        return this;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public HorizontalTable setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }
}
