/*
 * Keeps a titled day count as a LitePal row that sorts by that count and can go through Java
 * serialization together with its row id.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A countdown: a title and its number of days; ordered by the days.
 */
public class TimeListItem extends LitePalSupport implements Comparable<TimeListItem>, Serializable {

    private String title;
    private int dayNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * Sorts ascending by dayNum: 3 against 10 gives a negative result, so 3 comes first.
     * Integer.compare avoids the overflow that subtracting extreme values would cause. Equal days
     * give 0 and keep their order under a stable sort such as Collections.sort.
     */
    @Override
    public int compareTo(TimeListItem another) {
        return Integer.compare(dayNum, another.dayNum);
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(id);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = in.readLong();
    }
}
