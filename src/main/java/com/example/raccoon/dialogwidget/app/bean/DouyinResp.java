/*
 * Mirrors a JSON response for Gson with a code, a message and a data array whose elements become
 * DataDTO objects. Gson fills the private fields by their SerializedName keys, and the nested
 * setters return the element so calls can be chained.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DouyinResp {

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
     * hotindex and label are boxed Integers, so a key missing from the JSON leaves them null
     * rather than 0, and any reader that unboxes them has to allow for that.
     */
    public static class DataDTO {
        @SerializedName("hotindex")
        private Integer hotindex;
        @SerializedName("label")
        private Integer label;
        @SerializedName("word")
        private String word;

        public Integer getHotindex() {
            return hotindex;
        }

        public Integer getLabel() {
            return label;
        }

        public String getWord() {
            return word;
        }

        public DataDTO setHotindex(Integer hotindex) {
            this.hotindex = hotindex;
            return this;
        }

        public DataDTO setLabel(Integer label) {
            this.label = label;
            return this;
        }

        public DataDTO setWord(String word) {
            this.word = word;
            return this;
        }
    }
}
