/*
 * Holds the backend's today-in-history reply: status code, message and a list of events, each an
 * id, title and date kept as text.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * Events of today's date in history, in the backend's {code, msg, data} reply.
 */
public class TodayOnHistoryResp {
    /**
     * Boxed, so null when unset; unboxing it to compare with an int would throw.
     */
    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String eid;
        private String title;
        private String date;

        public String getEid() {
            return eid;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }
}
