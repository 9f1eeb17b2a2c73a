/*
 * Two read-only text fields with getters only; nothing here sets them, so both stay null unless
 * filled from outside.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * One sentence of the sentence service and the work it is from.
 */
public class Hitokoto {
    private String hitokoto;
    private String from;

    public String getHitokoto() {
        return hitokoto;
    }

    public String getFrom() {
        return from;
    }
}
