/*
 * Fetches a random sentence from a remote sentence service and stores it in this widget's feature
 * record. process picks one configured type at random and builds an HTTP client whose base URL a
 * system property can override. It then runs the call synchronously and, on success, saves the
 * text and its source, stamps the widget's update time and redraws it. Failures are reported
 * through a toast.
 */
package com.example.raccoon.dialogwidget.widget.cardsentence.datasource;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.bean.Hitokoto;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;
import java.util.Random;

import unnamed.ApiClient;
import unnamed.Call;
import unnamed.GsonConverterFactory;
import unnamed.HitokotoService;
import unnamed.Response;

public class SentenceDataService extends DataSourceService {
    public SentenceDataService() {
        super("OneDataService");
    }


    @Override
    public void process(Intent intent) {
        // Redraws with the currently saved data before the blocking network request starts.
        FrameWorkWidget.refreshWidget(this, widget);

        String[] types = widgetFeature.getHitokotoType().split(",");

        // With a setting of "a,c" the split gives two entries, and nextInt(2) picks index 0 or 1
        // with equal chance.
        String type = types[new Random().nextInt(types.length)];

        ApiClient.Builder builder = new ApiClient.Builder();
        builder.baseUrl(System.getProperty("dialogwidget.sentence.url", "https://v1.hitokoto.cn"));
        builder.converterFactories.add(GsonConverterFactory.create());
        ApiClient retrofit = builder.build();
        HitokotoService service = retrofit.create(HitokotoService.class);
        Call<Hitokoto> call = service.getSentence(type);
        try {
            // execute blocks until the response arrives; network or parsing failures are thrown
            // and handled by the catch below.
            Response<Hitokoto> result = call.execute();
            Hitokoto body = result.body;
            Response raw = result.raw;
            // Success needs both HTTP 200 and a parsed body; any other status only shows the raw
            // status message.
            if (raw.code == 200 && body != null) {
                widgetFeature.setChatContent(body.getHitokoto());
                widgetFeature.setHitokotoAnother(body.getFrom());
                // The feature is persisted before the final refresh so the redraw reads the new
                // sentence.
                widgetFeature.update(widgetFeature.getId());

                widget.setUpdateTime(new Date().getTime());
                widget.update(widget.getId());

                if (showUpdateToast) {
                    FrameWorkWidget.showToast(this, "数据更新成功");
                }
                FrameWorkWidget.refreshWidget(this, widget);
            } else {
                showToast(String.format("数据源异常(%s)", raw.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(String.format("数据源异常(%s)", e.getMessage()));
        }
    }
}
