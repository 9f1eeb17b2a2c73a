/*
 * Keeps one counted goal as a LitePal row that can also go through Java serialization, with the
 * row id written after the default fields. guid groups the goals of one list and matches
 * WidgetFeature's targetId.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A goal of the list with the given guid, counted in unit up to targetNum.
 */
public class TargetItem extends LitePalSupport implements Serializable {

    private String guid;
    private String title;
    private String encourage;
    private String unit;
    /**
     * Nothing here keeps currentNum between 0 and targetNum, and targetNum may be 0, so a caller
     * computing a ratio must guard both cases; for example, current 30 of target 120 is a quarter.
     */
    private long targetNum;
    private long currentNum;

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

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(long targetNum) {
        this.targetNum = targetNum;
    }

    public long getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(long currentNum) {
        this.currentNum = currentNum;
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(id);
    }

    /**
     * Must read back in writeObject's order: default fields, then the long id.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = in.readLong();
    }
}
