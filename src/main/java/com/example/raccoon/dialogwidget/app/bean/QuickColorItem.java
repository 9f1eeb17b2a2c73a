/*
 * An immutable swatch. The one-argument constructor passes null as the nick, so getNick returns
 * null for any swatch made without a nickname.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * One swatch of the design screen's quick colours: its colour code and an optional nickname.
 */
public class QuickColorItem {
    private final String color;
    private final String nick;

    public QuickColorItem(String color) {
        this(color, null);
    }

    public QuickColorItem(String color, String nick) {
        this.color = color;
        this.nick = nick;
    }

    public String getColor() {
        return color;
    }

    public String getNick() {
        return nick;
    }
}
