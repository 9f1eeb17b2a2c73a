/*
 * Holds a code, detail text, name and URL with getters only, and getCode returns the boxed Integer
 * field unboxed to int.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class VersionMeta {

    private Integer code;
    private String detail;
    private String name;
    private String url;

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
