/*
 * Describes one chat bubble as a LitePal row that can also go through Java serialization. It
 * therefore travels inside WidgetFeature's serialized form together with its own row id.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The chat friend's bubble of a chat widget: colours, text, nick and image.
 */
public class LeftChatData extends LitePalSupport implements Serializable {

    /**
     * Colours are kept as "#AARRGGBB" strings. A fresh bubble starts fully opaque white with black
     * text, and the getters return whatever was set last, unchecked.
     */
    private String bubbleColor = "#FFFFFFFF";
    private String fontColor = "#FF000000";
    /**
     * content, nick and imgPath have no default and read null until set.
     */
    private String content;
    private String nick;
    private String imgPath;

    public String getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    // The row id is kept by LitePalSupport, which is not Serializable, so it travels here.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(id);
    }

    /**
     * Reads in the order writeObject wrote: default fields, then the long row id. Both sides must
     * change together.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = in.readLong();
    }
}
