/*
 * An immutable holder: all four values are fixed in the constructor and only read back through
 * getters. No argument is checked, so a null name, package or bitmap is kept as given.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.graphics.Bitmap;

/**
 * One app of the app box: its label, package, loaded icon and whether the label shows.
 */
public class AppBoxItem {

    private final String appName;
    private final String pkg;
    private final Bitmap bitmap;
    private final boolean showTitle;

    public AppBoxItem(String appName, String pkg, Bitmap bitmap, boolean showTitle) {
        this.appName = appName;
        this.pkg = pkg;
        this.bitmap = bitmap;
        this.showTitle = showTitle;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkg() {
        return pkg;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
