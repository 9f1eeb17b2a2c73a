/*
 * Only msg can be read; code has no getter here.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * The backend's reply to a check-in: {code, msg}.
 */
public class CheckInAddResp {
    private Integer code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
