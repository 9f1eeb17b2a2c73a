/*
 * Pulls the account's check-in records over HTTP and merges them into the local per-year logs.
 * Each record whose uid names a local CheckInItem has its day marked through markCheckIn, the same
 * method the detail activity uses for taps. Only newly set marks are counted for the closing
 * toast. The widget is redrawn after a successful sync, and also when there is no login.
 */
package com.example.raccoon.dialogwidget.widget.checkin.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.litepal.LitePal;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import unnamed.ApiConfig;
import unnamed.TimeProvider;

/**
 * Reads the signed-in account's check-ins from the backend (checkin/list: [{uid, time}]) and
 * marks their days in the local CheckInLog rows of the items, then redraws the widget.
 */
public class CheckInDataService extends DataSourceService {

    public CheckInDataService() {
        super("CheckInDataService");
    }

    @Override
    public void process(Intent intent) {
        String token = TimeProvider.getToken();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(ApiConfig.BASE_URL)) {
            showToast("登录后才能同步打卡数据");
            FrameWorkWidget.refresh(this, widget);
            return;
        }
        try {
            // Resolving an absolute path against BASE_URL replaces any path the base URL has.
            URL url = new URL(new URL(ApiConfig.BASE_URL), "/dialogwidget/checkin/list?token=" + URLEncoder.encode(token, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            JsonObject body;
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(reader).getAsJsonObject();
            } finally {
                // The connection is closed as soon as the body is parsed, before any database
                // work.
                connection.disconnect();
            }
            // A non-zero code shows the server's msg and returns without refreshing the widget.
            if (body.get("code").getAsInt() != 0) {
                showToast(body.get("msg").getAsString());
                return;
            }
            int marked = 0;
            for (JsonElement element : body.getAsJsonArray("data")) {
                JsonObject record = element.getAsJsonObject();
                String uid = record.get("uid").getAsString();
                // Records for items that do not exist locally are skipped, so no log is created
                // for them.
                if (LitePal.where("uid = ?", uid).findFirst(CheckInItem.class) == null) continue;
                Calendar day = Calendar.getInstance();
                // time is epoch milliseconds; year, month and day are then read in the device's
                // time zone.
                day.setTimeInMillis(record.get("time").getAsLong());
                // markCheckIn returns false for days already marked, so marked counts only new
                // days.
                if (markCheckIn(uid, day)) marked++;
            }
            showToast(marked > 0 ? "已同步" + marked + "条打卡记录" : "打卡数据已是最新");
            FrameWorkWidget.refresh(this, widget);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("同步打卡数据失败");
        }
    }

    /**
     * Marks the day in the item's log of that year, creating the log (twelve months of day
     * characters, index = day of month) when missing. False when it was marked already.
     */
    public static boolean markCheckIn(String uid, Calendar day) {
        int year = day.get(Calendar.YEAR);
        CheckInLog log = LitePal.where("guid = ? and year = ?", uid, year + "").findFirst(CheckInLog.class);
        if (log == null) {
            log = new CheckInLog();
            log.setGuid(uid);
            log.setYear(year);
            // 32 characters so indexes 1..31 fit the longest month; index 0 is never a date.
            char[] empty = new char[32];
            Arrays.fill(empty, '0');
            String[] months = new String[12];
            Arrays.fill(months, new String(empty));
            // Twelve such strings joined by commas, one per month in Calendar order.
            log.setLog(TextUtils.join(",", months));
        }
        String[] months = log.getLog().split(",");
        int m = day.get(Calendar.MONTH);
        // DATE starts at 1, so the day of the month is used directly as the index.
        int index = day.get(Calendar.DATE);
        // a month written shorter than its days is padded with unchecked days
        char[] days = Arrays.copyOf(months[m].toCharArray(), Math.max(32, months[m].length()));
        // Arrays.copyOf pads with '\0', which this loop overwrites: a stored "0101" becomes 32
        // characters with positions 4..31 set to '0'.
        for (int i = months[m].length(); i < days.length; i++) days[i] = '0';
        // Only a stored log that already has the day set returns false without writing.
        if (days[index] == CheckInLog.CHECK_IN && log.isSaved()) return false;
        days[index] = CheckInLog.CHECK_IN;
        months[m] = new String(days);
        // Rejoining keeps the other eleven months unchanged.
        log.setLog(TextUtils.join(",", months));
        log.save();
        return true;
    }
}
