/*
 * Identifies one placed widget by its WidgetType and app widget id. equals and hashCode both use
 * exactly these two fields, so two items with the same pair collapse to one entry in a hash set or
 * map.
 */
package com.example.raccoon.dialogwidget.app.bean;

import unnamed.WidgetType;

public class WidgetManifestItem {

    private WidgetType widgetTypeEnum;

    private int appWidgetId;

    public WidgetManifestItem(WidgetType widgetTypeEnum, int appWidgetId) {
        this.widgetTypeEnum = widgetTypeEnum;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WidgetManifestItem manifestItem = (WidgetManifestItem) o;

        if (appWidgetId != manifestItem.appWidgetId) return false;
        // Enum constants are singletons, so == is enough to compare the types.
        return widgetTypeEnum == manifestItem.widgetTypeEnum;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public WidgetType getWidgetTypeEnum() {
        return widgetTypeEnum;
    }

    @Override
    public int hashCode() {
        int result = widgetTypeEnum.hashCode();
        // Combines the enum hash with the id using the usual 31 multiplier, which keeps it
        // consistent with equals.
        result = 31 * result + appWidgetId;
        return result;
    }

    @Override
    public String toString() {
        return "{" +
                "wgtType=" + widgetTypeEnum.name() +
                ", wgtId=" + appWidgetId +
                '}';
    }
}
