/*
 * Retrofit interface for a weather service's current-conditions endpoint, queried by an API key
 * and a location.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The keyed weather provider: current conditions of a location.
 */
public interface SeniverseApi {
    /**
     * The leading slash resolves the path against the host root of the base url.
     */
    @GET("/v3/weather/now.json")
    Call<SeniverseWeather> getWeather(@Query("key") String key, @Query("location") String location);
}
