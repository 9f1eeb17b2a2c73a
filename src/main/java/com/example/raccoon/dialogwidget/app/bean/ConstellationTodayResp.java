/*
 * A read-only mapping of the reply: fields are private and only have getters, so nothing in this
 * class sets them. Until they are filled from outside, objects read as null and number reads as 0.
 * Data holds one sign's readings for the day as strings.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * Today's horoscope of one sign, in the backend's {code, msg, data} reply.
 */
public class ConstellationTodayResp {
    /**
     * Declared as Integer rather than int, so a reply without a code reads as null rather than 0.
     */
    private Integer code;
    private String msg;
    /**
     * Stays null when nothing fills it, so check it before reading the readings.
     */
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String datetime;
        private String date;
        private String all;
        private String color;
        private String health;
        private String love;
        private String money;
        private String work;
        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        private int number;
        private String qfriend;
        private String summary;

        public String getName() {
            return name;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getDate() {
            return date;
        }

        public String getAll() {
            return all;
        }

        public String getColor() {
            return color;
        }

        public String getHealth() {
            return health;
        }

        public String getLove() {
            return love;
        }

        public String getMoney() {
            return money;
        }

        public String getWork() {
            return work;
        }

        public int getNumber() {
            return number;
        }

        public String getQfriend() {
            return qfriend;
        }

        public String getSummary() {
            return summary;
        }
    }
}
