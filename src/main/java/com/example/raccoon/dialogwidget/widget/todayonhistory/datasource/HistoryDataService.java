/*
 * Fetches today's history events from a web API and stores them in the TodayOnHistory table.
 * process redraws the widget, then builds an ApiClient on TimeProvider.BASE_URL with a Gson
 * converter. It makes a blocking call for TimeProvider.today(). Only a successful response with a
 * non-null body and code 0 replaces the stored rows; any other outcome shows a toast with the
 * message, the response or the exception. The widget is redrawn again at the end either way.
 */
package com.example.raccoon.dialogwidget.widget.todayonhistory.datasource;

import android.content.Intent;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.app.bean.TodayOnHistoryResp;
import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.IOException;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.Call;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.TimeProvider;
import unnamed.TodayOnHistoryApi;

public class HistoryDataService extends DataSourceService {
    public HistoryDataService() {
        super(HistoryDataService.class.getSimpleName());
    }

    @Override
    public void process(Intent intent) {
        // The first redraw uses the rows already stored while the request is pending.
        FrameWorkWidget.updateWidget(this, widget);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.baseUrl(TimeProvider.BASE_URL);
        builder.interceptors.add(GsonConverterFactory.create());
        ApiClient httpClient = builder.build();
        Call<TodayOnHistoryResp> call = httpClient.create(TodayOnHistoryApi.class).fetchTodayOnHistory(TimeProvider.today());
        try {
            // Only IOException is caught here; since the delete comes later, a network failure
            // leaves the old rows in place.
            Response<TodayOnHistoryResp> response = call.execute();
            if (response.isSuccessful()) {
                TodayOnHistoryResp body = response.body;
                if (body != null) {
                    if (body.getCode() == 0) {
                        // Old rows are deleted only after the response is known to be valid, so a
                        // failed fetch keeps the previous list; a valid but empty data list still
                        // empties the table, which makes isDataStale return true again.
                        LitePal.deleteAll(TodayOnHistory.class);
                        for (TodayOnHistoryResp.DataDTO datum : body.getData()) {
                            SystemClock.sleep(1);
                            TodayOnHistory onHistory = new TodayOnHistory();
                            onHistory.seteId(datum.getEid()).setTitle(datum.getTitle()).setDate(datum.getDate()).save();
                        }
                        if (showUpdateToast)
                            FrameWorkWidget.showToast(this, "今日「历史上的今天」数据获取成功");
                    } else {
                        showToast(body.getMsg());
                    }
                } else {
                    showToast(response.toString());
                }
            } else {
                showToast(response.toString());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            showToast(ex.toString());
        }
        // This redraw shows the fresh rows after a success, or the untouched old rows after a
        // failure.
        FrameWorkWidget.updateWidget(this, widget);
    }
}
