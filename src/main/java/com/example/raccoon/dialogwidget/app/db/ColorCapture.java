/*
 * Keeps one captured colour code as the single text column of a LitePal row.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * A captured colour code.
 */
public class ColorCapture extends LitePalSupport {

    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
