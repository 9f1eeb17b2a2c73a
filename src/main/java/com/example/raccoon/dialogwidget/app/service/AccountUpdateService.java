/*
 * Refreshes the signed-in account from the backend and tells the app when that is done. Each start
 * runs onHandleIntent on the IntentService worker thread. If a token is present it posts it to
 * user/refresh through call(), and an ok reply goes through store(), which replaces the saved
 * LoginInfo. The broadcast is sent on every start, whatever came of the request, so listeners can
 * reread the stored row. call(), isOk() and store() are static, so other code can use the same
 * request and storage path without starting the service.
 */
package com.example.raccoon.dialogwidget.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.litepal.LitePal;

import unnamed.ApiConfig;

/**
 * Keeps the stored LoginInfo in step with the backend (ApiConfig.BASE_URL): each start
 * (ACTION_CLICK_UPDATE, ACTION_AUTO_UPDATE) asks user/refresh for the signed-in account, stores the
 * answer and sends ACTION_MAIN_LOGIN_REFRESH through LocalBroadcastManager, which the profile listens for.
 * The account calls of the profile's dialogs (user/login, activate, delete) go through call().
 */
public class AccountUpdateService extends IntentService {

    /**
     * The name is given to IntentService's worker thread; starts run there one at a time, in
     * order.
     */
    public AccountUpdateService() {
        super("AccountUpdateService");
    }

    /**
     * The action only labels the start: onHandleIntent does the same work for every action.
     */
    public static void startWithAction(Context context, String action) {
        context.startService(new Intent(context, AccountUpdateService.class).setAction(action));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = ApiConfig.getToken();
        // No token means no signed-in account: the request is skipped, but the broadcast below is
        // still sent.
        if (token != null) {
            try {
                JsonObject reply = call("refresh", "token", token);
                // Only a reply with code 0 replaces the stored account; any other reply leaves the
                // stored row as it was.
                if (isOk(reply)) store(reply.getAsJsonObject("data"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sent after success, failure and the no-token case alike, so a listener always hears back
        // from every start.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_MAIN_LOGIN_REFRESH"));
    }

    /** POSTs the form (name, value, ...) to /dialogwidget/user/NAME; the reply is {code, msg, data}. */
    public static JsonObject call(String name, String... form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(new URL(ApiConfig.BASE_URL), "/dialogwidget/user/" + name).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // Reads the form as name, value pairs; a trailing name with no value is dropped. ("token",
        // "a b") becomes token=a+b; only values are URL-encoded, names go in as written.
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Error statuses are read from the error stream, so a JSON body sent with a 4xx or 5xx
        // status is still parsed and returned.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // A body that is not a JSON object makes Gson throw, and that exception reaches the
            // caller.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            conn.disconnect();
        }
    }

    public static boolean isOk(JsonObject reply) {
        // Only the number 0 counts as success; any other code is a failure.
        return reply.get("code").getAsInt() == 0;
    }

    /** The account as the backend sent it replaces the stored one (at most one row). */
    public static void store(JsonObject account) {
        // Gson fills LoginInfo by matching its field names to the JSON keys; keys with no matching
        // field are ignored.
        LoginInfo info = new Gson().fromJson(account, LoginInfo.class);
        // Deleting every row before saving keeps the table at one account at most.
        LitePal.deleteAll(LoginInfo.class);
        info.save();
    }
}
