/*
 * Maps a JSON object to plain fields through Gson, where the untagged fields are matched by their
 * Java names under Gson's default naming. Every scalar is kept as a String, and tags becomes a
 * list of TagsBean objects. There is no logic beyond getters and void setters.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Only fenxiangImg, sPv and spPv carry SerializedName keys, written in snake case; the other fields have no
 * tag.
 */
public class OneData {

    private String caption;
    private String content;
    private String dateline;
    @SerializedName("fenxiang_img")
    private String fenxiangImg;
    private String love;
    private String note;
    private String picture;
    private String picture2;
    @SerializedName("s_pv")
    private String sPv;
    private String sid;
    @SerializedName("sp_pv")
    private String spPv;
    private String translation;
    private String tts;
    /**
     * Left null when the JSON has no tags key, since Gson sets only the fields that appear.
     */
    private List<TagsBean> tags;

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public String getDateline() {
        return dateline;
    }

    public String getFenxiangImg() {
        return fenxiangImg;
    }

    public String getLove() {
        return love;
    }

    public String getNote() {
        return note;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getSPv() {
        return sPv;
    }

    public String getSid() {
        return sid;
    }

    public String getSpPv() {
        return spPv;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTts() {
        return tts;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setFenxiangImg(String fenxiangImg) {
        this.fenxiangImg = fenxiangImg;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public void setSPv(String sPv) {
        this.sPv = sPv;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpPv(String spPv) {
        this.spPv = spPv;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    /**
     * Both fields are typed Object, so Gson picks the runtime type from the JSON value: a string
     * arrives as String, a number as Double, and a nested object as a map.
     */
    public static class TagsBean {

        private Object id;
        private Object name;

        public Object getId() {
            return id;
        }

        public Object getName() {
            return name;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }
}
