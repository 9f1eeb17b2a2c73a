/*
 * Setters return this, so a frame can be built in one chain, for example new
 * SocketMsg().setAction(a).setToken(t).
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * A frame of the chat WebSocket: the action and the sender's token.
 */
public class SocketMsg {
    private int action;
    private String token;

    public SocketMsg setAction(int action) {
        this.action = action;
        return this;
    }

    public SocketMsg setToken(String token) {
        this.token = token;
        return this;
    }
}
