/*
 * Refreshes a weather widget from a cached database row or from one of two web weather APIs. The
 * choice depends on the widget's stored server setting. process redraws the widget first. If a
 * Weather row exists for the city and the last update was under ten minutes ago, it keeps that
 * row. Otherwise it fetches new data, replaces the stored Weather row for the returned city id,
 * and writes the new city, id and update time back to widgetFeature and widget. It then redraws
 * again. Outcomes are reported through toasts.
 */
package com.example.raccoon.dialogwidget.widget.weather.datasource;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.GsonConverterFactory;
import unnamed.Call;
import unnamed.Response;
import unnamed.SeniverseApi;
import unnamed.StringTable;
import unnamed.TextBody;
import unnamed.WeatherApi;

/**
 * 天气Widget数据源
 */
public class WeatherDataService extends DataSourceService {
    public WeatherDataService() {
        super(StringTable.get(-274655823799503L));

    }

    @Override
    public void process(Intent intent) {
        // Redraws first so the widget shows its current state while the slower lookup and network
        // call below run.
        FrameWorkWidget.updateWidget(this, widget);

        // A null city id falls back to a fixed default, so the cache query below always has an
        // argument.
        String cityId = widgetFeature.getCityId() == null ? StringTable.get(-274857687262415L) : widgetFeature.getCityId();

        // The second argument to LitePal's findFirst asks for eager loading, so associated rows
        // come back with the Weather row.
        Weather weatherDb = LitePal.where(StringTable.get(-274844802360527L), cityId).findFirst(Weather.class, true);

        // Cached data counts as fresh for 600000 ms (ten minutes) after the stored update time.
        // For example, updated at t and checked at t + 300000 ms, no request is made. The data
        // must also be non-null, so a missing row always forces a fetch.
        if (weatherDb != null && System.currentTimeMillis() - widgetFeature.getWeatherUpdateTime() < 600000) {
            String msg = StringTable.get(-274806147654863L);
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this, msg);
            }
        } else {
            String weatherServer = widgetFeature.getWeatherServer();
            // Any server value other than this one takes the WeatherApi branch. The matching value
            // takes the keyed SeniverseApi branch below.
            if (!weatherServer.equals(StringTable.get(-274746018112719L))) {
                SystemClock.sleep(50);
                String version = StringTable.get(-273534837335247L);
                String charset = StringTable.get(-273517657466063L);
                String ip = StringTable.get(-273745290732751L);
                ApiClient.Builder builder = new ApiClient.Builder()
                        .baseUrl(StringTable.get(-273715225961679L));
                GsonConverterFactory interceptor = GsonConverterFactory.create();
                builder.interceptors.add(interceptor);
                ApiClient client = builder.build();


                WeatherApi api = client.create(WeatherApi.class);
                // Passes widgetFeature.getCityId() directly, not the defaulted cityId above, so a
                // null id reaches the request as null.
                Call<Weather> weatherApiCall = api.getWeather(version, charset, ip, widgetFeature.getCity(), widgetFeature.getCityId());
                try {
                    Response<Weather> apiResponse = weatherApiCall.execute();
                    Weather weather = apiResponse.body;
                    // Success needs all three conditions: HTTP 200, a parsed body, and a non-empty
                    // city name. A 200 with an empty city is treated as a failure.
                    if (apiResponse.rawResponse.code == 200 && weather != null && !TextUtils.isEmpty(weather.getCity())) {

                        // Removes existing rows for the returned city id before saving. This keeps
                        // one row per city, so the cache query above finds the new data.
                        LitePal.deleteAll(Weather.class, StringTable.get(-276064573072591L), weather.getCityid());
                        weather.save();

                        // Stores the id and name the server returned, which may differ from what
                        // was requested. The next cache lookup uses them.
                        widgetFeature.setCityId(weather.getCityid());
                        widgetFeature.setCity(weather.getCity());
                        // Restarts the ten-minute freshness window checked above.
                        widgetFeature.setWeatherUpdateTime(System.currentTimeMillis());
                        widgetFeature.update(widgetFeature.getId());


                        widget.setUpdateTime(new Date().getTime());
                        widget.update(widget.getId());
                        showToast(String.format(StringTable.get(-276025918366927L), widgetFeature.getCity()));
                    } else {
                        // The failure toast includes the response's toString so the status can be
                        // seen.
                        showToast(String.format(StringTable.get(-276236371764431L), widgetFeature.getCity(), apiResponse.toString()));
                    }
                } catch (Exception e) {
                    // Network and parsing exceptions are caught here. Control still reaches the
                    // final redraw.
                    e.printStackTrace();
                    showToast(String.format(StringTable.get(-276171947254991L), widgetFeature.getCity(), e.getMessage()));
                }
            } else {
                SystemClock.sleep(50);
                SharedPreferences sp = getSharedPreferences("setting", MODE_PRIVATE);
                // The API key is read from the "setting" preferences. Without a key no request is
                // sent, and the prompt is shown only when showUpdateToast is set.
                String key = sp.getString(StringTable.get(-272778923091151L), StringTable.get(-272688728777935L));
                if (TextUtils.isEmpty(key)) {
                    String message = StringTable.get(-272693023745231L);
                    if (showUpdateToast) {
                        FrameWorkWidget.showToast(this, message);
                    }
                } else {
                    ApiClient.Builder builder = new ApiClient.Builder()
                            .baseUrl(StringTable.get(-272864822437071L));
                    GsonConverterFactory interceptor = GsonConverterFactory.create();
                    builder.interceptors.add(interceptor);

                    ApiClient client = builder.build();
                    // Here an empty id, not only null, falls back to a default location.
                    String weatherId = TextUtils.isEmpty(widgetFeature.getCityId()) ?
                            StringTable.get(-273028031194319L) : widgetFeature.getCityId();
                    SeniverseApi api = client.create(SeniverseApi.class);
                    Call<SeniverseWeather> weatherCall = api.getWeather(key, weatherId);

                    try {
                        Response<SeniverseWeather> apiResponse = weatherCall.execute();
                        if (apiResponse.isSuccessful()) {
                            SeniverseWeather seniverseWeather = apiResponse.body;
                            // Each of the three empty-result cases (no body, null results, empty
                            // results) gets its own toast and leaves stored data untouched.
                            if (seniverseWeather == null) {
                                showToast(String.format(StringTable.get(-273006556357839L), widgetFeature.getCity(), StringTable.get(-273217009755343L)));
                            } else {
                                if (seniverseWeather.getResults() == null) {
                                    showToast(String.format(StringTable.get(-273191239951567L), widgetFeature.getCity(), StringTable.get(-273109635572943L)));
                                } else {
                                    if (seniverseWeather.getResults().size() <= 0) {
                                        showToast(String.format(StringTable.get(-273358743676111L), widgetFeature.getCity(), StringTable.get(-273294319166671L)));
                                    } else {
                                        // Only the first result is used.
                                        SeniverseWeather.ResultsDTO resultsDTO = seniverseWeather.getResults().get(0);
                                        // Replaces any row for this location id, the same as the
                                        // other branch, so one row per city remains.
                                        LitePal.deleteAll(Weather.class, StringTable.get(-273247074526415L), resultsDTO.getLocation().getId());
                                        // Maps the location id and name plus the current
                                        // temperature, text and code into a new Weather row. The
                                        // code is stored as wea_img.
                                        new Weather()
                                                .setCityid(resultsDTO.getLocation().getId())
                                                .setCity(resultsDTO.getLocation().getName())
                                                .setTem(resultsDTO.getNow().getTemperature())
                                                .setWea(resultsDTO.getNow().getText())
                                                .setWea_img(resultsDTO.getNow().getCode())
                                                .save();


                                        widgetFeature.setCityId(resultsDTO.getLocation().getId());
                                        widgetFeature.setCity(resultsDTO.getLocation().getName());
                                        widgetFeature.setWeatherUpdateTime(System.currentTimeMillis());
                                        widgetFeature.update(widgetFeature.getId());
                                        widget.setUpdateTime(System.currentTimeMillis());
                                        widget.update(widget.getId());

                                        showToast(String.format(StringTable.get(-273483297727695L), widgetFeature.getCity()));
                                    }
                                }
                            }

                        } else {
                            // On a non-success status the error body is parsed as SeniverseWeather
                            // to show its status and status_code. If there is no error body or it
                            // fails to parse, no toast appears.
                            TextBody errorBody = apiResponse.errorBody;
                            if (errorBody != null) {
                                SeniverseWeather seniverseWeather = StringTable.fromJson(errorBody.string(), SeniverseWeather.class);
                                if (seniverseWeather != null) {
                                    showToast(String.format(StringTable.get(-273418873218255L), widgetFeature.getCity(), seniverseWeather.getStatus(), seniverseWeather.getStatus_code())
                                    );
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(String.format(StringTable.get(-273599261844687L), widgetFeature.getCity(), e.getMessage()));
                    }
                }
            }

        }
        // Redraws after every path, including cache hits, missing keys and failures.
        FrameWorkWidget.updateWidget(this, widget);

    }

}
