/*
 * A persisted widget record that can also travel inside an Intent. writeToParcel and the Parcel
 * constructor must use the same field order: id, appWidgetId, appWidgetType, updateTime, then the
 * style and feature. Changing the order on one side alone shifts every field after it. Style and
 * feature are written whole as Serializable, so their classes have to stay Serializable.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A placed widget: its launcher id, its WidgetType id and its own WidgetStyle and WidgetFeature
 * (one-to-one; read with eager loading to get them). A new AppWidget has both, unsaved; saving it
 * saves them too. Parcelable, with both inside, for intent extras.
 */
public class AppWidget extends LitePalSupport implements Parcelable {

    private int appWidgetId;
    /** WidgetType id */
    private int appWidgetType;
    private long updateTime;
    private WidgetStyle widgetStyle = new WidgetStyle();
    private WidgetFeature widgetFeature = new WidgetFeature();

    public AppWidget() {
    }

    protected AppWidget(Parcel in) {
        // Restores the record's id as well, so the copy keeps the row id it had when written.
        id = in.readLong();
        appWidgetId = in.readInt();
        appWidgetType = in.readInt();
        updateTime = in.readLong();
        // Deserialization builds new objects, so the receiver gets copies rather than the sender's
        // style and feature instances.
        widgetStyle = (WidgetStyle) in.readSerializable();
        widgetFeature = (WidgetFeature) in.readSerializable();
    }

    public static final Creator<AppWidget> CREATOR = new Creator<AppWidget>() {
        @Override
        public AppWidget createFromParcel(Parcel in) {
            return new AppWidget(in);
        }

        @Override
        public AppWidget[] newArray(int size) {
            return new AppWidget[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(appWidgetId);
        dest.writeInt(appWidgetType);
        dest.writeLong(updateTime);
        dest.writeSerializable(widgetStyle);
        dest.writeSerializable(widgetFeature);
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public int getAppWidgetType() {
        return appWidgetType;
    }

    public void setAppWidgetType(int appWidgetType) {
        this.appWidgetType = appWidgetType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public WidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public WidgetFeature getWidgetFeature() {
        return widgetFeature;
    }
}
