/*
 * Gathers everything one placed widget shows and remembers into a single LitePal row. That covers
 * texts, linked package names, calendar position, counters, chronometer times, weather city and
 * server, and three random guids naming its to-do, clipboard and goal lists. A fresh object
 * carries working defaults, including a new chat bubble and the current year and month. The whole
 * object, bubble included, goes through Java serialization, with row ids added by the private
 * writeObject and readObject of this class and of LeftChatData.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The content and settings of one placed widget (texts, linked apps, city, dates, counters, ids
 * of its item lists), one-to-one with an AppWidget. Serializable so it travels inside AppWidget's parcel.
 */
public class WidgetFeature extends LitePalSupport implements Serializable {

    /**
     * Plain text kept on this row itself, apart from the chat friend's bubble in otherChatData.
     */
    private String chatContent;
    private String hitokotoAnother;
    /** comma-separated sentence types */
    private String hitokotoType = "";
    /**
     * Each of these package names is kept separately, so date, time, weather and music can link to
     * different apps; any of them may be null.
     */
    private String appPkgName;
    private String dateAppPkgName;
    private String timeAppPkgName;
    private String weatherAppPkgName;
    private String musicAppPkgName;
    private String musicTitle;
    private String packageName;
    /** one %s, the usage time */
    private String appUsageFormat = "%s";
    /**
     * Free text with no default; each reads null until the widget's settings fill it.
     */
    private String timeFormatText;
    private String countFormatText;
    private String summaryText;
    private String systemPanelCustomText;
    private String chronometerShortText;
    private String clockFormat;
    /**
     * Stored as text; nothing here checks that it is a valid zone id.
     */
    private String timeZone;
    private String cityId;
    /**
     * cityId and city are independent columns; nothing here keeps the name matching the id.
     */
    private String city;
    /**
     * New widgets start with "dw"; the value is kept as given and never checked here.
     */
    private String weatherServer = "dw";
    /**
     * Kept as given; no check is made that it is a well-formed URL.
     */
    private String webViewUrl;
    private String constellation;
    private String constellationToday;
    /** guid of the ToDoItem rows */
    private String todoId = java.util.UUID.randomUUID().toString();
    /** guid of the ClipboardItem rows */
    private String clipboardId = java.util.UUID.randomUUID().toString();
    /** guid of the TargetItem rows */
    private String targetId = java.util.UUID.randomUUID().toString();
    private String expressNum;
    private String nick;
    /** comma-separated items */
    private String quickStartItems = "";
    private String rssLink;
    private String pSiteLeftText;
    /** a new widget starts at the current month */
    private int calendarYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    /** 0-based */
    private int calendarMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
    /**
     * Starts at 0 and is not range-checked here.
     */
    private int calendarFirstDay;
    private int calendarExtraFeature;
    private int countNum;
    /**
     * Both default to 0; nothing here keeps randomStart at or below randomEnd.
     */
    private int randomStart;
    private int randomEnd;
    /**
     * Starts at 0; this class fixes neither its meaning nor its link to pickHotTypeFlag.
     */
    private int currentHotType;
    /** bit set of the hot lists shown */
    private int pickHotTypeFlag;
    private int timeListSort;
    private int updateType;
    private int rssLoadCache;
    private int rssLoadImg;
    private int showAlbum;
    private int timeDayNum;
    private int imgShowMode;
    /**
     * These long times read 0 until set; no unit is fixed in this class.
     */
    private long timeTargetDate;
    private long chronometerStartTime;
    private long chronometerPauseTime;
    private long weatherUpdateTime;
    /**
     * Defaults to false. The start and pause times are stored separately, and nothing here keeps
     * the three consistent.
     */
    private boolean chronometerStatus;
    /**
     * A new widget gets a fresh bubble with LeftChatData's default colours, so getOtherChatData
     * returns it without a lookup. Being Serializable, it is written out with this object.
     */
    private LeftChatData otherChatData = new LeftChatData();

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getHitokotoAnother() {
        return hitokotoAnother;
    }

    public void setHitokotoAnother(String hitokotoAnother) {
        this.hitokotoAnother = hitokotoAnother;
    }

    public String getHitokotoType() {
        return hitokotoType;
    }

    public void setHitokotoType(String hitokotoType) {
        this.hitokotoType = hitokotoType;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getDateAppPkgName() {
        return dateAppPkgName;
    }

    public void setDateAppPkgName(String dateAppPkgName) {
        this.dateAppPkgName = dateAppPkgName;
    }

    public String getTimeAppPkgName() {
        return timeAppPkgName;
    }

    public void setTimeAppPkgName(String timeAppPkgName) {
        this.timeAppPkgName = timeAppPkgName;
    }

    public String getWeatherAppPkgName() {
        return weatherAppPkgName;
    }

    public void setWeatherAppPkgName(String weatherAppPkgName) {
        this.weatherAppPkgName = weatherAppPkgName;
    }

    public String getMusicAppPkgName() {
        return musicAppPkgName;
    }

    public void setMusicAppPkgName(String musicAppPkgName) {
        this.musicAppPkgName = musicAppPkgName;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppUsageFormat() {
        return appUsageFormat;
    }

    public void setAppUsageFormat(String appUsageFormat) {
        this.appUsageFormat = appUsageFormat;
    }

    public String getTimeFormatText() {
        return timeFormatText;
    }

    public void setTimeFormatText(String timeFormatText) {
        this.timeFormatText = timeFormatText;
    }

    public String getCountFormatText() {
        return countFormatText;
    }

    public void setCountFormatText(String countFormatText) {
        this.countFormatText = countFormatText;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getSystemPanelCustomText() {
        return systemPanelCustomText;
    }

    public void setSystemPanelCustomText(String systemPanelCustomText) {
        this.systemPanelCustomText = systemPanelCustomText;
    }

    public String getChronometerShortText() {
        return chronometerShortText;
    }

    public void setChronometerShortText(String chronometerShortText) {
        this.chronometerShortText = chronometerShortText;
    }

    public String getClockFormat() {
        return clockFormat;
    }

    public void setClockFormat(String clockFormat) {
        this.clockFormat = clockFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeatherServer() {
        return weatherServer;
    }

    public void setWeatherServer(String weatherServer) {
        this.weatherServer = weatherServer;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getConstellationToday() {
        return constellationToday;
    }

    public void setConstellationToday(String constellationToday) {
        this.constellationToday = constellationToday;
    }

    public String getTodoId() {
        return todoId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public String getClipboardId() {
        return clipboardId;
    }

    public void setClipboardId(String clipboardId) {
        this.clipboardId = clipboardId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getQuickStartItems() {
        return quickStartItems;
    }

    public void setQuickStartItems(String quickStartItems) {
        this.quickStartItems = quickStartItems;
    }

    public String getRssLink() {
        return rssLink;
    }

    public void setRssLink(String rssLink) {
        this.rssLink = rssLink;
    }

    /**
     * The getter and setter keep the lowercase p, so they read getpSiteLeftText and
     * setpSiteLeftText.
     */
    public String getpSiteLeftText() {
        return pSiteLeftText;
    }

    public void setpSiteLeftText(String pSiteLeftText) {
        this.pSiteLeftText = pSiteLeftText;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public void setCalendarYear(int calendarYear) {
        this.calendarYear = calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * Accepts any int. Nothing here keeps it within 0 to 11 or rolls the year over, so 12, for
     * example, is stored as is.
     */
    public void setCalendarMonth(int calendarMonth) {
        this.calendarMonth = calendarMonth;
    }

    public int getCalendarFirstDay() {
        return calendarFirstDay;
    }

    public void setCalendarFirstDay(int calendarFirstDay) {
        this.calendarFirstDay = calendarFirstDay;
    }

    public int getCalendarExtraFeature() {
        return calendarExtraFeature;
    }

    public void setCalendarExtraFeature(int calendarExtraFeature) {
        this.calendarExtraFeature = calendarExtraFeature;
    }

    public int getCountNum() {
        return countNum;
    }

    /**
     * A plain int with no bound; incrementing past Integer.MAX_VALUE wraps to a negative value.
     */
    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getRandomStart() {
        return randomStart;
    }

    public void setRandomStart(int randomStart) {
        this.randomStart = randomStart;
    }

    public int getRandomEnd() {
        return randomEnd;
    }

    public void setRandomEnd(int randomEnd) {
        this.randomEnd = randomEnd;
    }

    public int getCurrentHotType() {
        return currentHotType;
    }

    /**
     * The one setter in this class that returns this, so it can be chained, for example followed
     * by save().
     */
    public WidgetFeature setCurrentHotType(int currentHotType) {
        this.currentHotType = currentHotType;
        return this;
    }

    public int getPickHotTypeFlag() {
        return pickHotTypeFlag;
    }

    public void setPickHotTypeFlag(int pickHotTypeFlag) {
        this.pickHotTypeFlag = pickHotTypeFlag;
    }

    public int getTimeListSort() {
        return timeListSort;
    }

    public void setTimeListSort(int timeListSort) {
        this.timeListSort = timeListSort;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getRssLoadCache() {
        return rssLoadCache;
    }

    public void setRssLoadCache(int rssLoadCache) {
        this.rssLoadCache = rssLoadCache;
    }

    public int getRssLoadImg() {
        return rssLoadImg;
    }

    public void setRssLoadImg(int rssLoadImg) {
        this.rssLoadImg = rssLoadImg;
    }

    public int getShowAlbum() {
        return showAlbum;
    }

    public void setShowAlbum(int showAlbum) {
        this.showAlbum = showAlbum;
    }

    public int getTimeDayNum() {
        return timeDayNum;
    }

    public void setTimeDayNum(int timeDayNum) {
        this.timeDayNum = timeDayNum;
    }

    public int getImgShowMode() {
        return imgShowMode;
    }

    public void setImgShowMode(int imgShowMode) {
        this.imgShowMode = imgShowMode;
    }

    public long getTimeTargetDate() {
        return timeTargetDate;
    }

    public void setTimeTargetDate(long timeTargetDate) {
        this.timeTargetDate = timeTargetDate;
    }

    public long getChronometerStartTime() {
        return chronometerStartTime;
    }

    public void setChronometerStartTime(long chronometerStartTime) {
        this.chronometerStartTime = chronometerStartTime;
    }

    public long getChronometerPauseTime() {
        return chronometerPauseTime;
    }

    public void setChronometerPauseTime(long chronometerPauseTime) {
        this.chronometerPauseTime = chronometerPauseTime;
    }

    public long getWeatherUpdateTime() {
        return weatherUpdateTime;
    }

    public void setWeatherUpdateTime(long weatherUpdateTime) {
        this.weatherUpdateTime = weatherUpdateTime;
    }

    public boolean isChronometerStatus() {
        return chronometerStatus;
    }

    public void setChronometerStatus(boolean chronometerStatus) {
        this.chronometerStatus = chronometerStatus;
    }

    /** The chat friend's bubble; a widget read from the database gets it here on first use. */
    public LeftChatData getOtherChatData() {
        // Looks up only while the field is null. Once linked returns an object, that object is
        // cached and reused; a null result leaves the field null, and the next call asks again.
        if (otherChatData == null) otherChatData = linked("otherChatData", LeftChatData.class);
        return otherChatData;
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(id);
    }

    /**
     * Must mirror writeObject: default fields, then the long row id. Without it, id keeps whatever
     * LitePalSupport's constructor gives it, since that superclass is not serialized.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = in.readLong();
    }
}
