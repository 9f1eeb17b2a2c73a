/*
 * Carries version details (code, version number, message, title and link) and implements
 * Parcelable, so Android can flatten it into a Parcel and rebuild it through CREATOR, which calls
 * the Parcel constructor. writeToParcel and that constructor must handle the fields in the same
 * order, because a Parcel is read back in sequence without field names.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    private int code;

    private String link;

    private String msg;

    private String title;

    private int version;

    public VersionInfo() {
    }

    /**
     * Leaves code at 0, since this constructor takes no code argument.
     */
    public VersionInfo(int version, String msg, String title, String link) {
        this.version = version;
        this.msg = msg;
        this.title = title;
        this.link = link;
    }

    /**
     * Reads code, version, msg, title and link in exactly the order writeToParcel writes them;
     * swapping any two reads would put values into the wrong fields.
     */
    public VersionInfo(Parcel in) {
        code = in.readInt();
        version = in.readInt();
        msg = in.readString();
        title = in.readString();
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(version);
        dest.writeString(msg);
        dest.writeString(title);
        dest.writeString(link);
    }
}
