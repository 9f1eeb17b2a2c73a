/*
 * Holds one app's name, package, icon and usage time, plus a list position that only its setter
 * assigns. Setters return the instance so calls can be chained, and compareTo lets a list of these
 * be sorted by time.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.graphics.Bitmap;

/**
 * 使用情况的实体对象
 */
public class AppUsageInfo implements Comparable<AppUsageInfo> {

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 应用图标
     */
    private Bitmap bitmap;

    /**
     * 应用包名
     */
    private String pkg;

    /**
     * The constructor does not set this, so it stays 0 until setPosition is called.
     */
    private int position;

    /**
     * 使用时长
     */
    private long time;

    public AppUsageInfo(String appName, String pkg, Bitmap bitmap, long time) {
        this.appName = appName;
        this.pkg = pkg;
        this.bitmap = bitmap;
        this.time = time;
    }

    @Override
    public int compareTo(AppUsageInfo another) {
        // Sorts the longest time first: with this.time 100 and another.time 300 the result is 200,
        // so this entry goes after the other.
        return (int) (another.time - this.time);
    }

    public String getAppName() {
        return appName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPkg() {
        return pkg;
    }

    public int getPosition() {
        return position;
    }

    public long getTime() {
        return time;
    }

    public AppUsageInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppUsageInfo setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public AppUsageInfo setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public AppUsageInfo setPosition(int position) {
        this.position = position;
        return this;
    }

    public AppUsageInfo setTime(long time) {
        this.time = time;
        return this;
    }
}
