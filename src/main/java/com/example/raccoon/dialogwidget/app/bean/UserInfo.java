/*
 * Holds a user's account details and is Serializable, so an instance can be passed or stored as a
 * byte stream. The full constructor assigns every field as given, while the nick and phone setters
 * trim their input, so the two paths can store different text for the same value.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private long createTime;
    private long loginTime;
    private String userNick;
    private String userPhone;
    private Integer userType;
    private Double vipCountDay;
    private long vipExpiryDate;

    /**
     * Leaves userNick, userPhone, userType and vipCountDay null and the three long fields 0 until
     * setters fill them.
     */
    public UserInfo() {
    }

    public UserInfo(String userPhone, String userNick, Integer userType, long createTime, long loginTime, Double vipCountDay, long vipExpiryDate) {
        this.userPhone = userPhone;
        this.userNick = userNick;
        this.userType = userType;
        this.createTime = createTime;
        this.loginTime = loginTime;
        this.vipCountDay = vipCountDay;
        this.vipExpiryDate = vipExpiryDate;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public Double getVipCountDay() {
        return this.vipCountDay;
    }

    public long getVipExpiryDate() {
        return this.vipExpiryDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Strips leading and trailing whitespace, so "  abc " is stored as "abc"; a null argument is
     * stored as null rather than rejected.
     */
    public void setUserNick(String userNick) {
        String trim;
        if (userNick == null) {
            trim = null;
        } else {
            trim = userNick.trim();
        }
        this.userNick = trim;
    }

    /**
     * Trims the same way as setUserNick and keeps null as null.
     */
    public void setUserPhone(String userPhone) {
        String trim;
        if (userPhone == null) {
            trim = null;
        } else {
            trim = userPhone.trim();
        }
        this.userPhone = trim;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setVipCountDay(Double vipCountDay) {
        this.vipCountDay = vipCountDay;
    }

    public void setVipExpiryDate(long vipExpiryDate) {
        this.vipExpiryDate = vipExpiryDate;
    }

    @Override
    public String toString() {
        // hashCode is not overridden in this class, so the Hash part is Object's identity-based
        // value and differs between instances that hold the same data.
        return getClass().getSimpleName() + " [Hash = " + hashCode() + ", userPhone=" + this.userPhone + ", userNick=" + this.userNick + ", userType=" + this.userType + ", createTime=" + this.createTime + ", loginTime=" + this.loginTime + ", vipCountDay=" + this.vipCountDay + ", vipExpiryDate=" + this.vipExpiryDate + "]";
    }
}
