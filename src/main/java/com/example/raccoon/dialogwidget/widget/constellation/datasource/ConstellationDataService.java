/*
 * Refreshes the stored daily horoscope for the sign set on the widget, then redraws the widget. It
 * returns early if there is no login token, no sign is set, or the stored row for that sign is
 * already dated today. Otherwise it builds an API client, makes one blocking request and upserts a
 * Constellation row keyed by the sign name. widget, widgetFeature and showUpdateToast come from
 * the superclass, and every exit path ends with FrameWorkWidget.updateWidget.
 */
package com.example.raccoon.dialogwidget.widget.constellation.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.ConstellationTodayResp;
import com.example.raccoon.dialogwidget.app.db.Constellation;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.Call;
import unnamed.ConstellationApi;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.TimeProvider;

public class ConstellationDataService extends DataSourceService {

    public ConstellationDataService() {
        super("ConstellationDataService");
    }

    @Override
    public void process(Intent intent) {
        // The widget is redrawn once before any checks or network work, and again on each exit
        // below.
        FrameWorkWidget.updateWidget(this,widget);

        //未登录，不能更新数据源
        if(TextUtils.isEmpty(TimeProvider.getToken())){
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this,"请登录账户");
            }
            FrameWorkWidget.updateWidget(this,widget);
            return;
        }

        String name = widgetFeature.getConstellation();

        //未设置星座，不更新
        if (TextUtils.isEmpty(name)) {
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this,"未设置星座，请进入编辑界面设置");
            }
            FrameWorkWidget.updateWidget(this,widget);
            return;
        }

        // The stored datetime is compared to this string with equals. A server value in any other
        // format never matches, so the request is made again.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());

        Constellation constellation = LitePal.where("name = ?", name).findFirst(Constellation.class);
        // The fetch is skipped only when a row for this name exists and its datetime equals
        // today's string exactly.
        if (constellation != null && constellation.getDatetime().equals(today)) {
            //星座运势已经在今天更新过，返回
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this,"今天星座运势已更新");
            }
            FrameWorkWidget.updateWidget(this,widget);
            return;
        }
        // A new client is built on each call that gets past the checks. It uses
        // TimeProvider.BASE_URL as its base and registers a Gson converter.
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.baseUrl(TimeProvider.BASE_URL);
        builder.interceptors.add(GsonConverterFactory.create());
        ConstellationApi api = builder.build()
                .create(ConstellationApi.class);
        Call<ConstellationTodayResp> dateCall = api.getConstellationToday(
                TimeProvider.getParams(), name, "today");
        try {
            // execute blocks the current thread until the response arrives or an exception is
            // thrown.
            Response<ConstellationTodayResp> response = dateCall.execute();
            ConstellationTodayResp resp = response.body;
            Response raw = response.raw;

            // Success needs both HTTP 200 with a non-null body and an application-level code of 0.
            // Each failure reports a different message.
            if (raw.code == 200 && resp != null) {
                if (resp.getCode() == 0) {
                    ConstellationTodayResp.Data data = resp.getData();
                    // saveOrUpdate matches on the requested name, not on data.getName(), so a
                    // repeat fetch overwrites the same row.
                    new Constellation()
                            .setAll(data.getAll())
                            .setColor(data.getColor())
                            .setDate(data.getDate())
                            .setDatetime(data.getDatetime())
                            .setHealth(data.getHealth())
                            .setLove(data.getLove())
                            .setMoney(data.getMoney())
                            .setWork(data.getWork())
                            .setName(data.getName())
                            .setSummary(data.getSummary())
                            .setNumber(data.getNumber())
                            .setQfriend(data.getQfriend())
                            .saveOrUpdate("name = ?", name);
                    // The widget's update time is stored in epoch milliseconds and saved only
                    // after a successful save.
                    widget.setUpdateTime(new Date().getTime());
                    widget.update(widget.getId());
                    if (showUpdateToast) {
                        FrameWorkWidget.showToast(this,"星座数据更新成功");
                    }

                } else {
                    showFormattedToast("获取星座数据失败（%s）", resp.getMsg());
                }
            } else {
                // A transport-level failure reports the HTTP status message, because there is no
                // usable body.
                showFormattedToast("获取星座数据失败（%s）", raw.message);
            }
        } catch (Exception e) {
            // Network errors and a null data payload both land here and are reported with the
            // exception message.
            e.printStackTrace();
            showFormattedToast("获取星座数据失败（%s）", e.getMessage());
        }
        // This final redraw runs after success and after every failure branch.
        FrameWorkWidget.updateWidget(this,widget);
    }
}
