/*
 * Holds one city's weather as a LitePal row of text fields only, each with a setter that returns
 * this.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * Weather of a city, stored by cityid; also the body the weather server answers with.
 */
public class Weather extends LitePalSupport {

    /**
     * No uniqueness rule, so storing a city again adds a row unless callers update the existing
     * one.
     */
    private String cityid;
    private String city;
    /**
     * Every value, including tem, is a String, so any arithmetic on it needs parsing first and
     * must handle a null or non-number.
     */
    private String tem;
    private String wea;
    /**
     * Names with underscores keep the same form in their getters and setters, such as getWea_img.
     */
    private String wea_img;
    private String win;
    private String air_level;

    public String getCityid() {
        return cityid;
    }

    public Weather setCityid(String cityid) {
        this.cityid = cityid;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public String getTem() {
        return tem;
    }

    public Weather setTem(String tem) {
        this.tem = tem;
        return this;
    }

    public String getWea() {
        return wea;
    }

    public Weather setWea(String wea) {
        this.wea = wea;
        return this;
    }

    public String getWea_img() {
        return wea_img;
    }

    public Weather setWea_img(String wea_img) {
        this.wea_img = wea_img;
        return this;
    }

    public String getWin() {
        return win;
    }

    public Weather setWin(String win) {
        this.win = win;
        return this;
    }

    public String getAir_level() {
        return air_level;
    }

    public Weather setAir_level(String air_level) {
        this.air_level = air_level;
        return this;
    }
}
