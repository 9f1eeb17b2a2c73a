/*
 * Fetches the Baidu hot-search list from the app's backend and caches it as JSON for
 * CardBaiduHotFactory to read. The widget is refreshed before and after the work, so it redraws
 * whatever the outcome. Without a token it only toasts, and only when showUpdateToast is set; with
 * one it calls the API synchronously, and on success replaces the cached row, stamps the widget's
 * update time and saves it. Each failure path reports the HTTP message, the body's msg or the
 * exception message through showFormattedToast.
 */
package com.example.raccoon.dialogwidget.widget.cardbaiduhot.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.BaiduHotApi;
import unnamed.Call;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.TimeProvider;

public class BaiduHotDataService extends DataSourceService {
    public BaiduHotDataService() {
        super("BaiduHotDataService");
    }

    @Override
    public void process(Intent intent) {
        FrameWorkWidget.refreshWidget(this, widget);
        // Without a login token the hot list cannot be requested
        if (TextUtils.isEmpty(TimeProvider.getToken())) {
            if (showUpdateToast) FrameWorkWidget.showToast(this, "请登录账户");
        } else {
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.setBaseUrl(TimeProvider.BASE_URL);
            GsonConverterFactory authInterceptor = GsonConverterFactory.create();
            builder.interceptors.add(authInterceptor);
            ApiClient apiClient = builder.build();
            BaiduHotApi baiduHotApi = apiClient.create(BaiduHotApi.class);
            // The call carries the authorization value from TimeProvider; execute() below blocks
            // until the response arrives or throws.
            Call<BaiduHotRespBody> hotListCall = baiduHotApi.hotList(TimeProvider.getAuthorization());

            try {
                Response<BaiduHotRespBody> result = hotListCall.execute();
                BaiduHotRespBody body = result.body;
                Response<?> response = result.raw;
                // Success needs two checks: HTTP status 200 with a parsed body, then a body code
                // of 0; a 200 with any other code reports the body's msg instead.
                if (response.code == 200 && body != null) {
                    if (body.getCode() == 0) {
                        List<BaiduHotRespBody.DataDTO> data = body.getData();
                        // Deleting before saving leaves only the fresh row for this category and
                        // key, so the factory's findFirst cannot pick up an older list.
                        LitePal.deleteAll(
                                HorizontalTable.class,
                                "category = ? and key = ?",
                                "baiduhot",
                                "newlist"
                        );
                        new HorizontalTable()
                                .setCategory("baiduhot")
                                .setKey("newlist")
                                .setValue(new Gson().toJson(data))
                                .setCreateTime(new Date())
                                .save();
                        // The time is stored in epoch milliseconds, then written back under the
                        // widget's own id.
                        widget.setUpdateTime(new Date().getTime());
                        widget.update(widget.getId());
                        if (showUpdateToast) FrameWorkWidget.showToast(this, "百度热搜数据更新成功");
                    } else {
                        showFormattedToast("获取百度热搜数据失败（%s）", body.getMsg());
                    }
                } else {
                    showFormattedToast("获取百度热搜数据失败（%s）", response.message);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showFormattedToast("获取百度热搜数据失败（%s）", e.getMessage());
            }
        }
        FrameWorkWidget.refreshWidget(this, widget);
    }
}
