/*
 * Represents the signed-in account as a LitePal row. get() reads the first row, and isLogin()
 * counts any row at all as signed in. Signing out therefore means deleting the row, and get()
 * ignores any second saved row.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * The signed-in account; at most one row.
 */
public class LoginInfo extends LitePalSupport {

    private String userId;
    private String userNick;
    private String userPhone;
    private String wxHeadImgUrl;
    private String wxUserNick;
    private long createTime;
    /**
     * A long that reads 0 until set. No method here compares it with the clock, so isLogin() stays
     * true after it passes.
     */
    private long vipExpiry;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getWxHeadImgUrl() {
        return wxHeadImgUrl;
    }

    public void setWxHeadImgUrl(String wxHeadImgUrl) {
        this.wxHeadImgUrl = wxHeadImgUrl;
    }

    public String getWxUserNick() {
        return wxUserNick;
    }

    public void setWxUserNick(String wxUserNick) {
        this.wxUserNick = wxUserNick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getVipExpiry() {
        return vipExpiry;
    }

    public void setVipExpiry(long vipExpiry) {
        this.vipExpiry = vipExpiry;
    }

    /** The stored account, or null when nobody is signed in. */
    public String getToken() {
        // Returns the token field as stored, or null until setToken is called.
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * findFirst returns the first row, or null when the table is empty.
     */
    public static LoginInfo get() {
        return LitePal.findFirst(LoginInfo.class);
    }

    public static boolean isLogin() {
        // Checks only that a row exists; token and vipExpiry are not looked at.
        return get() != null;
    }
}
