/*
 * Fetches a trending-search list for a widget in a background data-source service and caches it in
 * the local database. process refreshes the widget, checks for a login token, then calls the API
 * synchronously. On success it replaces the stored JSON row under category "douyinhot" and key
 * "newlist", records the widget's update time, and refreshes the widget again. Every failure path
 * reports through a formatted toast instead of throwing.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.Call;
import unnamed.DouyinHotApi;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.TimeProvider;

public class DouyinHotDataService extends DataSourceService {

    public DouyinHotDataService() {
        super("DouyinHotDataService");
    }

    @Override
    public void process(Intent intent) {
        // Refreshing both before the request and after it lets the widget redraw first, then
        // redraw again once the cache and update time may have changed.
        FrameWorkWidget.refreshWidget(this, widget);
        String token = TimeProvider.getToken();
        // Without a token no request is made, and the login prompt appears only when
        // showUpdateToast is set, so a silent refresh changes nothing visible.
        if (TextUtils.isEmpty(token)) {
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this, "请登录账户");
            }
        } else {
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.setBaseUrl(TimeProvider.BASE_URL);
            GsonConverterFactory headerInterceptor = GsonConverterFactory.create();
            builder.interceptors.add(headerInterceptor);
            // 根据ApiClient.Builder生成ApiClient对象
            ApiClient client = builder.build();
            DouyinHotApi douyinHotApi = client.create(DouyinHotApi.class);
            Call<DouyinResp> call = douyinHotApi.searchDouyinHot(TimeProvider.getParams());
            try {
                // execute blocks until the reply arrives or throws; any exception, including a
                // parse failure, ends in the catch below.
                Response response = call.execute();
                DouyinResp resp = (DouyinResp) response.body;
                Response raw = response.raw;
                // A non-200 status and a 200 with a null body both count as transport failures and
                // show the HTTP message.
                if (raw.code != 200 || resp == null) {
                    showFormattedToast("获取抖音热搜数据失败（%s）", raw.message);
                } else if (resp.getCode() != 0) {
                    showFormattedToast("获取抖音热搜数据失败（%s）", resp.getMsg());
                } else {
                    List<DouyinResp.DataDTO> dataBeans = resp.getData();
                    // Deleting before saving keeps a single cached row for this category and key.
                    // Gson writes an empty list as "[]" and null data as "null".
                    LitePal.deleteAll(HorizontalTable.class, "category = ? and key = ?", "douyinhot", "newlist");
                    new HorizontalTable()
                            .setCategory("douyinhot")
                            .setKey("newlist")
                            .setValue(new Gson().toJson(dataBeans))
                            .setCreateTime(new Date())
                            .save();
                    // The update time, in milliseconds, is stamped only on success and saved by
                    // id.
                    widget.setUpdateTime(new Date().getTime());
                    widget.update(widget.getId());
                    if (showUpdateToast) {
                        FrameWorkWidget.showToast(this, "抖音热搜数据更新成功");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showFormattedToast("获取抖音热搜数据失败（%s）", e.getMessage());
            }
        }
        FrameWorkWidget.refreshWidget(this, widget);
    }


}
