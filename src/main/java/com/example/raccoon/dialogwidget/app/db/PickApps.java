/*
 * Saves the apps picked for one widget as a LitePal row of widget id, widget type and one joined
 * string, for example "pkg.one&pkg.two" for two apps.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * The apps picked for a widget, package names joined with "&".
 */
public class PickApps extends LitePalSupport {

    private int appWidgetId;
    private int widgetType;
    private String appList;

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public String getAppList() {
        return appList;
    }

    /**
     * The only setter here that returns this, so the list can be set and saved in one chain.
     */
    public PickApps setAppList(String appList) {
        this.appList = appList;
        return this;
    }
}
