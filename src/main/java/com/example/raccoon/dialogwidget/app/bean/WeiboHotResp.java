/*
 * Mirrors a JSON response for Gson with a code, a message and a data array whose elements become
 * DataDTO objects. Gson fills the private fields by their SerializedName keys. The outer setters
 * return nothing, while the nested ones return the element.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WeiboHotResp {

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
     * Every field, hotwordnum included, is a String, so any count the JSON carries reaches callers
     * as text and must be parsed before it is used in arithmetic.
     */
    public static class DataDTO {
        @SerializedName("hottag")
        private String hottag;
        @SerializedName("hotword")
        private String hotword;
        @SerializedName("hotwordnum")
        private String hotwordnum;

        public String getHottag() {
            return hottag;
        }

        public String getHotword() {
            return hotword;
        }

        public String getHotwordnum() {
            return hotwordnum;
        }

        public DataDTO setHottag(String hottag) {
            this.hottag = hottag;
            return this;
        }

        public DataDTO setHotword(String hotword) {
            this.hotword = hotword;
            return this;
        }

        public DataDTO setHotwordnum(String hotwordnum) {
            this.hotwordnum = hotwordnum;
            return this;
        }
    }
}
