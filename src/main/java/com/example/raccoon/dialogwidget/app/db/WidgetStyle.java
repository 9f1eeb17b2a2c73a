/*
 * Holds one widget's look as a LitePal model, so each field is stored as a column of the model's
 * table and read back by LitePal. Getters and setters only copy values: nothing here checks
 * ranges, formats or paths. A new object starts from the field initializers: the colours and font
 * sizes that have one, 0 for the other ints, false for the boolean and null for the strings and
 * boxed types. Java serialization carries the fields, and writeObject and readObject add the row
 * id so a copy that crossed a parcel still points at its stored row.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The look of one placed widget (colours, sizes, images, layout choices), one-to-one with an
 * AppWidget. Serializable so it travels inside AppWidget's parcel.
 */
public class WidgetStyle extends LitePalSupport implements Serializable {

    /** #AARRGGBB */
    private String bubbleColor = "#FFFFFFFF";
    /**
     * Opaque black by default, written in the same eight-digit form as bubbleColor, so text on a
     * new widget shows on the white bubble.
     */
    private String fontColor = "#FF000000";
    /**
     * The path strings have no initializer and stay null until set, so readers must treat null as
     * "no image chosen".
     */
    private String imgBgPath;
    private String imgPath;
    private String gifPath;
    private String imgDirPath;
    /**
     * Unlike bubbleColor and fontColor, these colour strings start as null rather than a colour.
     */
    private String notificationIconColor;
    private String systemPanelBlockColor;
    private String chronometerIconColor;
    private String iconPkgName;
    private String clockFormat;
    /**
     * Int fields without an initializer start at 0 in a new object, and any meaning of 0 is left
     * to the code that reads them.
     */
    private int roundRadius;
    private int bubbleRadius;
    private int shape;
    private int shapeGravity;
    private int gravity;
    private int fontType;
    /** sp */
    private int fontSize = 14;
    private int direction;
    private int marquee;
    private int imgShow;
    private int imgPadding;
    private int appBoxColNum;
    private int appBoxRowNum;
    private int appBoxFontSize;
    private int appBoxIconPadding;
    private int appBoxIconSize;
    /**
     * A primitive boolean, so a new style starts with false here.
     */
    private boolean appBoxShowTitle;
    private int appListShowType;
    private int usageColNum;
    private int lunarDayFontSize;
    private int solarDayFontSize;
    private int showLunar;
    private int chatNickShow;
    private int authorShow;
    private int authorGravity;
    private int textGravity;
    /**
     * The sizes with an initializer (22, 14, 40, 12) are what a new style starts with; fontSize's
     * sp note gives the unit of fontSize only.
     */
    private int doraemonFontSize = 22;
    private int doraemonPadding;
    private int clockFontSize = 14;
    private int timeClockFontSize = 40;
    private int chronometerFontSize;
    private int chronometerShortTextFontSize;
    private int analogClockStyle;
    /** null until set */
    private Integer analogClockPadding;
    private int newQuickStartColNum;
    private int newQuickStartRowNum;
    private int quickStartFontSize = 12;
    /**
     * Also boxed and null on a new object, like analogClockPadding, so callers need a fallback
     * before they use it as an int.
     */
    private Integer quickStartPadding;
    /** null until set */
    private Boolean quickStartNameShow;
    /**
     * Kept as an int, unlike the other colours, which are strings; a new style holds 0 here.
     */
    private int progressBarColor;
    /**
     * Both system panel sizes are boxed and start as null, so a reader can tell "not chosen" from
     * 0.
     */
    private Integer systemPanelBoldFontSize;
    private Integer systemPanelNormalFontSize;

    /**
     * Gives the stored string as it is, in the eight-digit form noted on the field; nothing parses
     * it here.
     */
    public String getBubbleColor() {
        return bubbleColor;
    }

    /**
     * Takes any string, including null, without checking its format.
     */
    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getImgBgPath() {
        return imgBgPath;
    }

    public void setImgBgPath(String imgBgPath) {
        this.imgBgPath = imgBgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getGifPath() {
        return gifPath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public String getImgDirPath() {
        return imgDirPath;
    }

    public void setImgDirPath(String imgDirPath) {
        this.imgDirPath = imgDirPath;
    }

    public String getNotificationIconColor() {
        return notificationIconColor;
    }

    public void setNotificationIconColor(String notificationIconColor) {
        this.notificationIconColor = notificationIconColor;
    }

    public String getSystemPanelBlockColor() {
        return systemPanelBlockColor;
    }

    public void setSystemPanelBlockColor(String systemPanelBlockColor) {
        this.systemPanelBlockColor = systemPanelBlockColor;
    }

    public String getChronometerIconColor() {
        return chronometerIconColor;
    }

    public void setChronometerIconColor(String chronometerIconColor) {
        this.chronometerIconColor = chronometerIconColor;
    }

    public String getIconPkgName() {
        return iconPkgName;
    }

    public void setIconPkgName(String iconPkgName) {
        this.iconPkgName = iconPkgName;
    }

    public String getClockFormat() {
        return clockFormat;
    }

    public void setClockFormat(String clockFormat) {
        this.clockFormat = clockFormat;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getBubbleRadius() {
        return bubbleRadius;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getShapeGravity() {
        return shapeGravity;
    }

    public void setShapeGravity(int shapeGravity) {
        this.shapeGravity = shapeGravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getMarquee() {
        return marquee;
    }

    public void setMarquee(int marquee) {
        this.marquee = marquee;
    }

    public int getImgShow() {
        return imgShow;
    }

    public void setImgShow(int imgShow) {
        this.imgShow = imgShow;
    }

    public int getImgPadding() {
        return imgPadding;
    }

    public void setImgPadding(int imgPadding) {
        this.imgPadding = imgPadding;
    }

    public int getAppBoxColNum() {
        return appBoxColNum;
    }

    public void setAppBoxColNum(int appBoxColNum) {
        this.appBoxColNum = appBoxColNum;
    }

    public int getAppBoxRowNum() {
        return appBoxRowNum;
    }

    public void setAppBoxRowNum(int appBoxRowNum) {
        this.appBoxRowNum = appBoxRowNum;
    }

    public int getAppBoxFontSize() {
        return appBoxFontSize;
    }

    public void setAppBoxFontSize(int appBoxFontSize) {
        this.appBoxFontSize = appBoxFontSize;
    }

    public int getAppBoxIconPadding() {
        return appBoxIconPadding;
    }

    public void setAppBoxIconPadding(int appBoxIconPadding) {
        this.appBoxIconPadding = appBoxIconPadding;
    }

    public int getAppBoxIconSize() {
        return appBoxIconSize;
    }

    public void setAppBoxIconSize(int appBoxIconSize) {
        this.appBoxIconSize = appBoxIconSize;
    }

    public boolean isAppBoxShowTitle() {
        return appBoxShowTitle;
    }

    public void setAppBoxShowTitle(boolean appBoxShowTitle) {
        this.appBoxShowTitle = appBoxShowTitle;
    }

    public int getAppListShowType() {
        return appListShowType;
    }

    public void setAppListShowType(int appListShowType) {
        this.appListShowType = appListShowType;
    }

    public int getUsageColNum() {
        return usageColNum;
    }

    public void setUsageColNum(int usageColNum) {
        this.usageColNum = usageColNum;
    }

    public int getLunarDayFontSize() {
        return lunarDayFontSize;
    }

    public void setLunarDayFontSize(int lunarDayFontSize) {
        this.lunarDayFontSize = lunarDayFontSize;
    }

    public int getSolarDayFontSize() {
        return solarDayFontSize;
    }

    public void setSolarDayFontSize(int solarDayFontSize) {
        this.solarDayFontSize = solarDayFontSize;
    }

    public int getShowLunar() {
        return showLunar;
    }

    public void setShowLunar(int showLunar) {
        this.showLunar = showLunar;
    }

    public int getChatNickShow() {
        return chatNickShow;
    }

    public void setChatNickShow(int chatNickShow) {
        this.chatNickShow = chatNickShow;
    }

    public int getAuthorShow() {
        return authorShow;
    }

    public void setAuthorShow(int authorShow) {
        this.authorShow = authorShow;
    }

    public int getAuthorGravity() {
        return authorGravity;
    }

    public void setAuthorGravity(int authorGravity) {
        this.authorGravity = authorGravity;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public int getDoraemonFontSize() {
        return doraemonFontSize;
    }

    public void setDoraemonFontSize(int doraemonFontSize) {
        this.doraemonFontSize = doraemonFontSize;
    }

    public int getDoraemonPadding() {
        return doraemonPadding;
    }

    public void setDoraemonPadding(int doraemonPadding) {
        this.doraemonPadding = doraemonPadding;
    }

    public int getClockFontSize() {
        return clockFontSize;
    }

    public void setClockFontSize(int clockFontSize) {
        this.clockFontSize = clockFontSize;
    }

    public int getTimeClockFontSize() {
        return timeClockFontSize;
    }

    public void setTimeClockFontSize(int timeClockFontSize) {
        this.timeClockFontSize = timeClockFontSize;
    }

    public int getChronometerFontSize() {
        return chronometerFontSize;
    }

    public void setChronometerFontSize(int chronometerFontSize) {
        this.chronometerFontSize = chronometerFontSize;
    }

    public int getChronometerShortTextFontSize() {
        return chronometerShortTextFontSize;
    }

    public void setChronometerShortTextFontSize(int chronometerShortTextFontSize) {
        this.chronometerShortTextFontSize = chronometerShortTextFontSize;
    }

    public int getAnalogClockStyle() {
        return analogClockStyle;
    }

    public void setAnalogClockStyle(int analogClockStyle) {
        this.analogClockStyle = analogClockStyle;
    }

    /**
     * May return null, so assigning it straight to an int throws NullPointerException for a style
     * that never set it.
     */
    public Integer getAnalogClockPadding() {
        return analogClockPadding;
    }

    public void setAnalogClockPadding(Integer analogClockPadding) {
        this.analogClockPadding = analogClockPadding;
    }

    public int getNewQuickStartColNum() {
        return newQuickStartColNum;
    }

    public void setNewQuickStartColNum(int newQuickStartColNum) {
        this.newQuickStartColNum = newQuickStartColNum;
    }

    public int getNewQuickStartRowNum() {
        return newQuickStartRowNum;
    }

    public void setNewQuickStartRowNum(int newQuickStartRowNum) {
        this.newQuickStartRowNum = newQuickStartRowNum;
    }

    public int getQuickStartFontSize() {
        return quickStartFontSize;
    }

    public void setQuickStartFontSize(int quickStartFontSize) {
        this.quickStartFontSize = quickStartFontSize;
    }

    public Integer getQuickStartPadding() {
        return quickStartPadding;
    }

    public void setQuickStartPadding(Integer quickStartPadding) {
        this.quickStartPadding = quickStartPadding;
    }

    /**
     * Three states: null (never set), true and false; a caller that unboxes it must handle null
     * first.
     */
    public Boolean getQuickStartNameShow() {
        return quickStartNameShow;
    }

    public void setQuickStartNameShow(Boolean quickStartNameShow) {
        this.quickStartNameShow = quickStartNameShow;
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public void setProgressBarColor(int progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    /**
     * May be null, like the other boxed getters.
     */
    public Integer getSystemPanelBoldFontSize() {
        return systemPanelBoldFontSize;
    }

    public void setSystemPanelBoldFontSize(Integer systemPanelBoldFontSize) {
        this.systemPanelBoldFontSize = systemPanelBoldFontSize;
    }

    public Integer getSystemPanelNormalFontSize() {
        return systemPanelNormalFontSize;
    }

    public void setSystemPanelNormalFontSize(Integer systemPanelNormalFontSize) {
        this.systemPanelNormalFontSize = systemPanelNormalFontSize;
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes this class's own non-transient fields; the superclass fields are not written
        // because that class is not Serializable.
        out.defaultWriteObject();
        // Must stay after defaultWriteObject, because readObject reads the default fields first
        // and then this long.
        out.writeLong(id);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Without this, a deserialized copy would keep whatever id the superclass constructor gave
        // it and lose its link to the stored row.
        id = in.readLong();
    }
}
