/*
 * Retrofit interface for one GET request that sends five query parameters as given and converts
 * the reply body to a Weather.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.Weather;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The first weather provider: its reply is the flat Weather row.
 */
public interface WeatherApi {
    @GET("/dialogwidget/weather")
    Call<Weather> getWeather(@Query("version") String version, @Query("charset") String charset,
                                @Query("ip") String ip, @Query("city") String city, @Query("cityid") String cityId);
}
