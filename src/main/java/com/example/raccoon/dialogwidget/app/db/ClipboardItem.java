/*
 * Stores one clipboard clip as a LitePal row and lets it travel between components as a
 * Parcelable. It writes and reads the row id first, then guid, title and createTime.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A clip of the clipboard list with the given guid. Parcelable for intent extras.
 */
public class ClipboardItem extends LitePalSupport implements Parcelable {

    private String guid;
    private String title;
    private long createTime;

    /**
     * This constructor must stay explicit: declaring the Parcel constructor removes Java's default
     * one, and new ClipboardItem() is still needed.
     */
    public ClipboardItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, guid, title, createTime. Changing one
     * side alone scrambles every field.
     */
    protected ClipboardItem(Parcel in) {
        id = in.readLong();
        guid = in.readString();
        title = in.readString();
        createTime = in.readLong();
    }

    public static final Creator<ClipboardItem> CREATOR = new Creator<ClipboardItem>() {
        @Override
        public ClipboardItem createFromParcel(Parcel in) {
            return new ClipboardItem(in);
        }

        @Override
        public ClipboardItem[] newArray(int size) {
            return new ClipboardItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(guid);
        dest.writeString(title);
        dest.writeLong(createTime);
    }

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
