/*
 * Mirrors a JSON response for Gson: the top level carries a code, a message and a data array, and
 * each array element becomes a DataDTO holding four string fields. Gson writes the private fields
 * directly by their SerializedName keys, so the setters matter only when an object is built by
 * hand. The nested setters return the element for chaining, while the outer ones return nothing.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper holding a status code, a message and a list of entries; each field is tagged
 * with a SerializedName key equal to its name.
 */
public class BaiduHotRespBody {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry of the data array. Because index and trend are declared as String, whatever the
     * JSON holds for them reaches callers as unparsed text.
     */
    public static class DataDTO {
        @SerializedName("brief")
        private String brief;
        @SerializedName("index")
        private String index;
        @SerializedName("keyword")
        private String keyword;
        @SerializedName("trend")
        private String trend;

        public String getBrief() {
            return brief;
        }

        public String getIndex() {
            return index;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getTrend() {
            return trend;
        }

        public DataDTO setBrief(String brief) {
            this.brief = brief;
            return this;
        }

        public DataDTO setIndex(String index) {
            this.index = index;
            return this;
        }

        public DataDTO setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public DataDTO setTrend(String trend) {
            this.trend = trend;
            return this;
        }
    }
}
