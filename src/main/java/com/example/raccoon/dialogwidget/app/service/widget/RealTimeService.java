/*
 * Keeps at most one WebSocket open and signs it in before any outgoing chat frame is written.
 * onStartCommand either opens the socket or hands a send request to a single background thread,
 * which looks up the friend's id over HTTP and passes the frame to send. Frames written before the
 * sign-in answer wait in pending, and the listener flushes them once the server accepts the token.
 * webSocket, signedIn and pending are shared by the main thread, the executor thread and OkHttp's
 * listener thread, so every read and write of them holds the service's monitor.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.SocketMsg;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.litepal.LitePal;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import unnamed.ApiConfig;
import unnamed.TimeProvider;
import unnamed.WidgetType;

/**
 * The chat widget's live channel: a WebSocket to the backend's /dialogwidget/ws, started by
 * CoreService's ACTION_START_WEB_SOCKET_SERVICE. The first frame signs in ({action:0, token});
 * a message {action:1, from, fromNick, content} becomes the friend's bubble of every chat widget
 * whose friend (otherChatData.nick) sent it. ACTION_SEND_WEB_SOCKET_MESSAGE sends the widget's own
 * text (chatContent) to its friend, found by nick through user/query.
 */
public class RealTimeService extends Service {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread runs sendChat calls one after another. This keeps the blocking HTTP lookup
     * off the main thread and queues frames in request order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Frames waiting for the sign-in answer. It is guarded by the service's monitor and emptied
     * only after a successful sign-in.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * The live socket, or null when none is open or the last one has closed. connect opens a new
     * socket only while this is null.
     */
    private WebSocket webSocket;
    /**
     * True only between a sign-in answer with code 0 and the close of that same socket.
     */
    private boolean signedIn;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A send request needs the widget parcel; when the parcel is missing, the request is
        // dropped without a message.
        if (intent != null && "ACTION_SEND_WEB_SOCKET_MESSAGE".equals(intent.getAction())) {
            final AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            if (widget != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendChat(widget);
                    }
                });
            }
        } else {
            // Any other action, or a null intent from a sticky restart, only makes sure the socket
            // exists.
            connect();
        }
        // START_STICKY asks the system to recreate the service after it is killed, so the channel
        // comes back without a new start from the widget.
        return START_STICKY;
    }

    private synchronized void connect() {
        // Does nothing while a socket exists, so send can call it for every queued frame.
        if (webSocket != null) return;
        // Without a base URL or token no sign-in could succeed, so nothing is opened and queued
        // frames stay in pending.
        if (TextUtils.isEmpty(ApiConfig.BASE_URL) || TextUtils.isEmpty(TimeProvider.getToken())) {
            FrameWorkWidget.showToast(this, "登录后才能实时聊天");
            return;
        }
        String url = ApiConfig.BASE_URL.replaceAll("/+$", "") + "/dialogwidget/ws";
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    /** Sends now when signed in, else after the sign-in answer. */
    private synchronized void send(String frame) {
        // The flush in onMessage holds the same monitor, so a frame cannot be queued between the
        // flush and signedIn turning true.
        if (webSocket != null && signedIn) {
            webSocket.send(frame);
        } else {
            pending.add(frame);
            connect();
        }
    }

    private void sendChat(AppWidget widget) {
        // The stored row is read again with its associations so the text and the friend are
        // current. The parcel is used only when no row exists.
        AppWidget stored = LitePal.find(AppWidget.class, widget.getId(), true);
        WidgetFeature feature = (stored != null ? stored : widget).getWidgetFeature();
        if (TextUtils.isEmpty(ApiConfig.BASE_URL) || TextUtils.isEmpty(TimeProvider.getToken())) {
            FrameWorkWidget.showToast(this, "登录后才能实时聊天");
            return;
        }
        String friend = feature.getOtherChatData().getNick();
        if (TextUtils.isEmpty(friend)) {
            FrameWorkWidget.showToast(this, "请先设置聊天好友");
            return;
        }
        try {
            // Blocking network call, which is why sendChat runs only on the executor.
            String to = findUserId(friend);
            if (to == null) {
                FrameWorkWidget.showToast(this, "不存在相关用户");
                return;
            }
            JsonObject frame = new JsonObject();
            frame.addProperty("action", 1);
            frame.addProperty("to", to);
            frame.addProperty("content", feature.getChatContent());
            send(frame.toString());
        } catch (Exception e) {
            e.printStackTrace();
            FrameWorkWidget.showToast(this, "消息发送失败");
        }
    }

    /** The id of the account whose nick is exactly nick (user/query), or null. */
    private static String findUserId(String nick) throws Exception {
        URL url = new URL(new URL(ApiConfig.BASE_URL), "/dialogwidget/user/query?nick=" + URLEncoder.encode(nick, "UTF-8")
                + "&token=" + URLEncoder.encode(TimeProvider.getToken(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            // A non-zero code counts as no match. Otherwise the first row whose userNick equals
            // nick exactly, case included, wins.
            if (body.get("code").getAsInt() != 0) return null;
            for (JsonElement row : body.getAsJsonObject("data").getAsJsonArray("rows")) {
                JsonObject user = row.getAsJsonObject();
                if (nick.equals(user.get("userNick").getAsString())) return user.get("userId").getAsString();
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    /** A friend's message: the bubble of each chat widget whose friend sent it. */
    private void receive(String fromNick, String content) {
        // Runs on OkHttp's listener thread. Every chat widget is loaded and filtered here by
        // friend nick, so all widgets sharing that friend get the message.
        List<AppWidget> widgets = LitePal.where("appWidgetType = ?", String.valueOf(WidgetType.CHAT.id)).find(AppWidget.class, true);
        for (AppWidget widget : widgets) {
            WidgetFeature feature = widget.getWidgetFeature();
            if (feature == null || !TextUtils.equals(feature.getOtherChatData().getNick(), fromNick)) continue;
            LeftChatData chatData = feature.getOtherChatData();
            chatData.setContent(content);
            // Both rows are saved before the refresh, so the stored data already holds the new
            // text when the widget is redrawn.
            chatData.save();
            feature.save();
            FrameWorkWidget.refresh(this, widget);
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            // The sign-in frame is always the first frame on a new socket; queued frames wait for
            // its answer.
            socket.send(new Gson().toJson(new SocketMsg().setAction(0).setToken(TimeProvider.getToken())));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            // A missing action reads as -1 and a missing code as 0, so a frame without a code
            // counts as success.
            int action = message.has("action") ? message.get("action").getAsInt() : -1;
            int code = message.has("code") ? message.get("code").getAsInt() : 0;
            if (action == 0) {
                if (code != 0) {
                    FrameWorkWidget.showToast(RealTimeService.this, message.get("msg").getAsString());
                    // A rejected token closes the socket normally; onClosed then clears webSocket
                    // so a later start can try again.
                    socket.close(1000, null);
                    return;
                }
                synchronized (RealTimeService.this) {
                    signedIn = true;
                    for (String frame : pending) socket.send(frame);
                    pending.clear();
                }
            } else if (action == 1 && code == 0 && message.has("from")) {
                receive(message.get("fromNick").getAsString(), message.get("content").getAsString());
            } else if (code != 0 && message.has("msg")) {
                FrameWorkWidget.showToast(RealTimeService.this, message.get("msg").getAsString());
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            closed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            t.printStackTrace();
            closed(socket);
        }

        /**
         * State is cleared only when the closing socket is still the current one, so a late
         * callback from an old socket cannot reset a newer connection.
         */
        private void closed(WebSocket socket) {
            synchronized (RealTimeService.this) {
                if (webSocket == socket) {
                    webSocket = null;
                    signedIn = false;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (webSocket != null) webSocket.close(1000, null);
        }
        // shutdown lets an already queued sendChat finish but accepts no new work.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
