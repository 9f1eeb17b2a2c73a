/*
 * Fetches the Weibo hot-search list for one widget and caches it in the local database. process
 * first refreshes the widget. Only if ApiConfig returns a non-empty token does it build an
 * ApiClient with a Gson converter, request getHotSearch with the current sign and block on
 * call.execute(). A 200 response whose body code is 0 replaces the stored list, stamps the
 * widget's update time and updates it. Any other outcome only shows a toast with the reason. The
 * widget is refreshed again at the end on every path.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.Call;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.WeiboHotApi;


public class WeiboHotDataService extends DataSourceService {
    public WeiboHotDataService() {
        super("WeiboHotDataService");
    }

    @Override
    public void process(Intent intent) {
        // The refresh runs here and again after the request on every path, including the no-token
        // path.
        FrameWorkWidget.refresh(this, this.widget);
        String token = ApiConfig.getToken();
        // Without a token no request is made at all, and the login prompt appears only when
        // showUpdateToast is set.
        if (TextUtils.isEmpty(token)) {
            if (showUpdateToast) FrameWorkWidget.showToast(this, "请登录账户");
        } else {
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.baseUrl(ApiConfig.API_BASE_URL);
            GsonConverterFactory interceptor = GsonConverterFactory.create();
            builder.interceptors.add(interceptor);
            ApiClient httpClient = builder.build();
            WeiboHotApi weiboHotApi = httpClient.create(WeiboHotApi.class);
            Call<WeiboHotResp> call = weiboHotApi.getHotSearch(ApiConfig.getSign());
            try {
                Response<WeiboHotResp> response = call.execute();
                WeiboHotResp resp = response.body;
                Response rawResp = response.raw;
                // Both checks are needed. A 200 status with no parsed body still goes to the
                // failure toast, which then shows the raw HTTP message.
                if (rawResp.code == 200 && resp != null) {
                    // A body code other than 0 counts as a service error, and its msg is shown.
                    if (resp.getCode() == 0) {
                        List<WeiboHotResp.DataDTO> list = resp.getData();
                        // Deleting every weibohot/newlist row before saving leaves only the row
                        // saved next, so lookups by this category and key see one list.
                        LitePal.deleteAll(HorizontalTable.class, "category = ? and key = ?", "weibohot", "newlist");
                        new HorizontalTable().setCategory("weibohot").setKey("newlist").setValue(new Gson().toJson(list)).setCreateTime(new Date()).save();
                        // The update time is the epoch milliseconds at the moment of a successful
                        // save.
                        widget.setUpdateTime(new Date().getTime());
                        widget.update(widget.getId());
                        if (showUpdateToast) FrameWorkWidget.showToast(this, "微博热搜数据更新成功");
                    } else {
                        showFormattedToast("获取微博热搜数据失败（%s）", resp.getMsg());
                    }
                } else {
                    showFormattedToast("获取微博热搜数据失败（%s）", rawResp.message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showFormattedToast("获取微博热搜数据失败（%s）", e.getMessage());
            }
        }
        FrameWorkWidget.refresh(this, this.widget);
    }
}
