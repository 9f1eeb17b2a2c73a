/*
 * Keeps a tracking number and its remark as a LitePal row that can also go through Java
 * serialization, with the row id written after the default fields.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * A parcel tracking number with its remark.
 */
public class ExpressItem extends LitePalSupport implements Serializable {

    /**
     * No uniqueness rule, so the same number can be saved more than once.
     */
    private String num;
    private String remark;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Loads every saved row, with no filter or order given.
     */
    public static List<ExpressItem> getList() {
        return LitePal.findAll(ExpressItem.class);
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(id);
    }

    /**
     * Must mirror writeObject: default fields first, then one long for id.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = in.readLong();
    }
}
