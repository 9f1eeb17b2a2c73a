/*
 * Holds one horoscope as a LitePal row of text fields plus one int. Every setter returns this, so
 * a row can be filled in one chain, for example new
 * Constellation().setName(n).setAll(a).setNumber(3), and then saved.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * Today's horoscope of one sign, stored by name.
 */
public class Constellation extends LitePalSupport {

    /**
     * A plain column with no uniqueness rule here, so saving twice for one name leaves two rows
     * unless callers update or delete first.
     */
    private String name;
    private String all;
    private String color;
    /**
     * date and datetime are both free text; nothing here parses them or checks them against each
     * other.
     */
    private String date;
    private String datetime;
    private String health;
    private String love;
    private String money;
    private String work;
    private String summary;
    /**
     * Stored exactly as given; this class attaches no meaning to it.
     */
    private String qfriend;
    /**
     * The only numeric field; unset, it reads 0, while every unset text field reads null.
     */
    private int number;

    public String getName() {
        return name;
    }

    /**
     * Returns this instead of void, the same pattern every setter in this class follows.
     */
    public Constellation setName(String name) {
        this.name = name;
        return this;
    }

    public String getAll() {
        return all;
    }

    public Constellation setAll(String all) {
        this.all = all;
        return this;
    }

    public String getColor() {
        return color;
    }

    public Constellation setColor(String color) {
        this.color = color;
        return this;
    }

    public String getDate() {
        return date;
    }

    public Constellation setDate(String date) {
        this.date = date;
        return this;
    }

    public String getDatetime() {
        return datetime;
    }

    public Constellation setDatetime(String datetime) {
        this.datetime = datetime;
        return this;
    }

    public String getHealth() {
        return health;
    }

    public Constellation setHealth(String health) {
        this.health = health;
        return this;
    }

    public String getLove() {
        return love;
    }

    public Constellation setLove(String love) {
        this.love = love;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public Constellation setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getWork() {
        return work;
    }

    public Constellation setWork(String work) {
        this.work = work;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public Constellation setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getQfriend() {
        return qfriend;
    }

    public Constellation setQfriend(String qfriend) {
        this.qfriend = qfriend;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public Constellation setNumber(int number) {
        this.number = number;
        return this;
    }
}
