/*
 * Stores one feed entry as a LitePal row of text fields and a long publication time. Every setter
 * returns this, so an entry can be built and saved in one chain.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * An entry of an RSS feed.
 */
public class RSSItem extends LitePalSupport {

    private String title;
    private String rssTitle;
    private String link;
    private String previewImg;
    /**
     * Reads 0 until set. This class does not fix its unit, so readers must use the unit the
     * writers used.
     */
    private long pubDateTime;

    public String getTitle() {
        return title;
    }

    public RSSItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRssTitle() {
        return rssTitle;
    }

    public RSSItem setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }

    public String getLink() {
        return link;
    }

    public RSSItem setLink(String link) {
        this.link = link;
        return this;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public RSSItem setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
        return this;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public RSSItem setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }
}
